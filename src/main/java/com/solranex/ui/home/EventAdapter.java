/*
 * RecyclerView adapter for the featured event cards. It keeps one list of events and one user
 * location shared by all rows, and every change to either calls notifyDataSetChanged so all rows
 * rebind. Each row's click hands its event and view to an optional listener.
 */
package com.solranex.ui.home;

import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FeaturedEventItemViewBinding;
import com.solranex.model.module.Event;

import java.util.ArrayList;
import java.util.Collection;

class EventAdapter extends RecyclerView.Adapter<EventViewHolder> {

    /**
     * Package-visible. Its contents change only through addAll and clear, which notify the list.
     */
    final ArrayList<Event> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * May stay null until a location arrives, and every bound row receives the current value, null
     * included.
     */
    private Location userLocation;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new EventViewHolder(FeaturedEventItemViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        final Event event = data.get(position);
        holder.binding.setEvent(event);
        holder.binding.setUserLocation(userLocation);
        // Applies the bindings now rather than on the next frame, so the row is laid out with this
        // event's data.
        holder.binding.executePendingBindings();
        // The listener is attached at bind time and captures this event. It checks the listener on
        // each click, so clicks do nothing while none is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(event, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    void setUserLocation(Location userLocation) {
        this.userLocation = userLocation;
        // The location appears in every row, so all rows are rebound.
        notifyDataSetChanged();
    }

    void addAll(Collection<Event> events) {
        // Appends to any existing items, so callers clear first to replace the list.
        data.addAll(events);
        notifyDataSetChanged();
    }

    void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClicked(Event event, View view);
    }

}
