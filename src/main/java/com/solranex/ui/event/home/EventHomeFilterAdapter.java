/*
 * Lists the filter labels for the options dropdown and swaps the row of the selected filter for a
 * blank layout, so only the other choices are offered. The hidden list holds at most one position
 * because setHiddenPosition clears it first.
 */
package com.solranex.ui.event.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solranex.R;

import java.util.ArrayList;

class EventHomeFilterAdapter extends BaseAdapter {
    private ArrayList<String> filters;
    private ArrayList<Integer> hiddenPositions = new ArrayList<>();

    EventHomeFilterAdapter(ArrayList<String> filters) {
        this.filters = filters;
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public String getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so clicks still map to filter indices even on the blank row.
        return position;
    }

    void setHiddenPosition(int position) {
        // Replaces the hidden position rather than adding one, then redraws every row.
        hiddenPositions.clear();
        hiddenPositions.add(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // With one hidden position the loop runs once and picks either the blank layout or the
        // regular row.
        if (hiddenPositions.size() > 0) {
            for (Integer x : hiddenPositions) {
                if (x == position) {
                    LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.blank_layout, parent, false);
                } else {
                    view = setRegularView(position, parent);
                }
            }
        } else {
            view = setRegularView(position, parent);
        }

        return view;
    }

    @NonNull
    private View setRegularView(int position, ViewGroup parent) {
        View view;
        String filter = filters.get(position);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.event_home_selection_item, parent, false);

        TextView txt = view.findViewById(android.R.id.text1);
        txt.setText(filter);
        return view;
    }
}
