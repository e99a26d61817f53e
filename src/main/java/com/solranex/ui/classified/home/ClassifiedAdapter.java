/*
 * Keeps a growing list of classifieds for a RecyclerView. Each row is bound into an inflated
 * featured-item layout, and taps go to an optional listener. Callers append with addAll or empty
 * the list with clear, and both redraw every row, so a row position is always a direct index into
 * the backing list.
 */
package com.solranex.ui.classified.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.FeaturedClassifiedItemViewBinding;
import com.solranex.model.module.Classified;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Adapter used to show classifieds.
 */
public class ClassifiedAdapter extends RecyclerView.Adapter<ClassifiedViewHolder> {
    /**
     * Row position N shows the element at index N. Only addAll and clear also notify the
     * RecyclerView of a change.
     */
    final ArrayList<Classified> data = new ArrayList<>();
    private OnClassifiedClickListener onClassifiedClickListener;

    public interface OnClassifiedClickListener {
        void onClassifiedClicked(Classified classified, View view);
    }

    public void setOnClassifiedClickListener(OnClassifiedClickListener listener) {
        this.onClassifiedClickListener = listener;
    }


    @Override
    public ClassifiedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ClassifiedViewHolder(FeaturedClassifiedItemViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassifiedViewHolder holder, int position) {
        final Classified classified = data.get(position);
        holder.binding.setClassified(classified);
        // Applies the new classified at once instead of on the next frame, so a recycled row never
        // briefly shows the previous item.
        holder.binding.executePendingBindings();

        // The listener is replaced on every bind so that it captures this row's classified. The
        // listener field is read when the tap happens, so a listener set after binding still
        // receives the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassifiedClickListener != null) {
                    onClassifiedClickListener.onClassifiedClicked(classified, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(Collection<Classified> data) {
        this.data.addAll(data);
        // A full data-set change makes every visible row rebind. For example, adding 3 items to 10
        // rebinds all 13 rows, not just the 3 new ones.
        notifyDataSetChanged();
    }

    public void clear() {
        this.data.clear();
        notifyDataSetChanged();
    }
}
