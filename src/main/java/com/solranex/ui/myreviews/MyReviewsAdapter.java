/*
 * Adapter for the review list that also keeps multi-selection state as a map from list position to
 * a checked flag. The activity switches selectable mode, toggles checks and reads the checked ids
 * for deletion, and every change to the state redraws the whole list. Each bound row reports taps
 * and long presses to the registered listener with the row's current adapter position and the
 * review id.
 */
package com.solranex.ui.myreviews;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.MyreviewItemViewBinding;
import com.solranex.model.Review;

import java.util.ArrayList;
import java.util.List;

public class MyReviewsAdapter extends RecyclerView.Adapter<MyReviewHolder> {
    private ArrayList<Review> dataSet;

    private OnMyReviewClickListener onMyReviewClickListener;

    /**
     * Entries are keyed by position, not by review id, and an unchecked item may stay in the map
     * with the value false.
     */
    private final SparseBooleanArray mSelectionPositions = new SparseBooleanArray();
    private boolean mIsSelectable = false;

    public void setOnMyReviewClickListener(OnMyReviewClickListener onMyReviewClickListener) {
        this.onMyReviewClickListener = onMyReviewClickListener;
    }

    public void clearChoices() {
        mSelectionPositions.clear();
        mIsSelectable = false;
        notifyDataSetChanged();
    }

    public int getCheckedItemsCount() {
        // Counts true values rather than using the map size, since unchecked entries remain;
        // checking position 2 and then unchecking it leaves size 1 but a count of 0.
        int count = 0;
        for (int i = 0; i < mSelectionPositions.size(); i++) {
            if (mSelectionPositions.valueAt(i))
                count++;
        }
        return count;
    }

    public void clear() {
        // Requires setDataSet to have been called. It empties the caller's list object, since the
        // adapter holds that list without copying it.
        dataSet.clear();
        notifyDataSetChanged();
    }

    public SparseBooleanArray getCheckedItemPositions() {
        // Returns the live map, so changes made to it change the adapter's selection.
        return mSelectionPositions;
    }

    public Review getItem(int position) {
        return dataSet.get(position);
    }

    public boolean isItemChecked(int position) {
        // Positions never checked read as false.
        return mSelectionPositions.get(position);
    }

    public void setItemChecked(int position, boolean isChecked) {
        mSelectionPositions.put(position, isChecked);
        notifyDataSetChanged();
    }

    public Long[] getCheckedItemIds() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < mSelectionPositions.size(); i++) {
            if (mSelectionPositions.valueAt(i)) {
                // Keys come back in ascending position order, so the ids follow list order. Each
                // checked position must still be inside the current data set.
                ids.add(getId(mSelectionPositions.keyAt(i)));
            }
        }
        if (!ids.isEmpty()) {
            Long[] longs = new Long[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                longs[i] = ids.get(i);
            }
            return longs;
        } else {
            // Returns null rather than an empty array when nothing is checked.
            return null;
        }
    }

    public void setSelectable(boolean isSelectable) {
        mIsSelectable = isSelectable;
        notifyDataSetChanged();
    }

    public boolean isSelectable() {
        return mIsSelectable;
    }

    public ArrayList<Review> getDataSet() {
        return dataSet;
    }

    public void setDataSet(ArrayList<Review> dataSet) {
        // Stores the reference without notifying or resetting the selection; the caller calls
        // notifyDataSetChanged.
        this.dataSet = dataSet;
    }

    @Override
    public MyReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MyReviewHolder(MyreviewItemViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyReviewHolder holder, int position) {
        final Review review = dataSet.get(position);
        holder.binding.setReview(review);
        holder.binding.executePendingBindings();

        // The listeners are reattached on every bind. The position is read when the click happens,
        // because the bound position can be stale by then.
        holder.binding.clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMyReviewClickListener != null) {
                    onMyReviewClickListener.onSingleClick(holder.getAdapterPosition(), review.getId());
                }
            }
        });

        holder.binding.clickableView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onMyReviewClickListener != null) {
                    onMyReviewClickListener.onLongClick(holder.getAdapterPosition(), review.getId());
                    return true;
                }
                return false;
            }
        });

        boolean isSelected = mSelectionPositions.get(position);
        // The activated flag mirrors the checked state for this position.
        holder.binding.clickableView.setActivated(isSelected);
    }

    public long getId(int position) {
        return dataSet.get(position).getId();
    }

    @Override
    public int getItemCount() {
        // Reports no rows until a data set has been set.
        return dataSet != null ? dataSet.size() : 0;
    }

    public interface OnMyReviewClickListener{
        void onSingleClick(int position, long id);
        void onLongClick(int position, long id);
    }
}
