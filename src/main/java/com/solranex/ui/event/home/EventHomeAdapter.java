/*
 * Feeds the event RecyclerView from an in-memory list that grows through addAll and empties
 * through clear, with one extra loading row at the end while the loading flag is set. Each change
 * calls notifyDataSetChanged, so the whole list rebinds. Event rows bind the Event and a shared
 * date formatter into a data-binding layout, and row clicks go to one optional
 * OnItemClickListener.
 */
package com.solranex.ui.event.home;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.databinding.EventHomeItemViewBinding;
import com.solranex.model.module.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class EventHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_LOADING = 0;
    public static final int TYPE_EVENT = 1;
    /**
     * One formatter in the device locale, handed to every bound row.
     */
    private final SimpleDateFormat mFormatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    private final ArrayList<Event> data = new ArrayList<>();
    /**
     * Card width that sets each row's image height.
     */
    private final int colWidth;
    private boolean isLoadingData;
    private OnItemClickListener onItemClickListener;

    public EventHomeAdapter(int colWidth) {
        this.colWidth = colWidth;
    }

    public void addAll(Collection<Event> objects) {
        data.addAll(objects);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_LOADING:
                View loadingView = inflater.inflate(R.layout.loading_view, parent, false);
                holder = new EventHomeAdapter.LoadingViewHolder(loadingView);
                break;
            default:
                holder = new EventHomeAdapter.EventHomeViewHolder(
                        EventHomeItemViewBinding.inflate(inflater, parent, false), colWidth);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EVENT) {
            // Event positions are always below data.size(), since only the final position can be
            // the loading row.
            final Event event = data.get(position);
            EventHomeAdapter.EventHomeViewHolder eventHolder = ((EventHomeAdapter.EventHomeViewHolder) holder);
            eventHolder.binding.setEvent(event);
            eventHolder.binding.setFormatter(mFormatter);
            eventHolder.binding.executePendingBindings();
            eventHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reads the holder's position at click time, which can differ from the
                        // bound position if rows have moved since.
                        onItemClickListener.onItemClicked(holder.getAdapterPosition(), event, v);
                    }
                }
            });
        }
    }

    public int getEventCount() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        // The loading flag adds one footer row: 10 events while loading gives 11 items.
        return data.size() + (isLoading() ? 1 : 0);
    }

    public EventHomeAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(EventHomeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public boolean isLoading() {
        return isLoadingData;
    }

    /**
     * Rebinds the whole list so the footer row appears or disappears.
     */
    public void setLoading(boolean loading) {
        isLoadingData = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be a loading row: with 10 events loading, position 10 is
        // TYPE_LOADING and positions 0 to 9 are TYPE_EVENT.
        boolean isEndOfList = (position + 1) == getItemCount();
        return (isEndOfList && isLoading()) ? TYPE_LOADING : TYPE_EVENT;
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, Event event, View view);
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class EventHomeViewHolder extends RecyclerView.ViewHolder {
        final EventHomeItemViewBinding binding;

        public EventHomeViewHolder(EventHomeItemViewBinding binding, int colWidth) {
            super(binding.getRoot());
            this.binding = binding;

            // Icons are tinted once per holder, and the holder is then reused for other events.
            setTintedDrawable(binding.date, R.drawable.ic_event);
            setTintedDrawable(binding.time, R.drawable.ic_access_time_black_16dp);
            setTintedDrawable(binding.locationName, R.drawable.ic_marker);

            ViewGroup.LayoutParams lp = binding.imageView.getLayoutParams();
            // 16:9 aspect ratio
            lp.height = (int) Math.ceil(colWidth * 9f / 16f);
            binding.imageView.setLayoutParams(lp);
        }

        private void setTintedDrawable(TextView textView, @DrawableRes int icon) {
            final int tint = ContextCompat.getColor(itemView.getContext(), R.color.event);

            Drawable dateIcon = ContextCompat.getDrawable(itemView.getContext(), icon);
            // Wrapping and mutating give this icon its own state, so the tint does not reach other
            // users of the same drawable resource.
            dateIcon = DrawableCompat.wrap(dateIcon);
            DrawableCompat.setTint(dateIcon.mutate(), tint);

            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, dateIcon, null, null, null);
        }
    }
}
