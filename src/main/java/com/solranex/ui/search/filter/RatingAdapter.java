/*
 * Lists an "Any" row at position 0 followed by one row per RatingValue, so a data index is the
 * adapter position minus 1. Selection lives in each RatingValue's selected flag plus mAny for the
 * Any row; selectItemPosition updates them and rebinds everything. getSelectedItemsParamValue
 * reads the selected values back as a dash-joined string.
 */
package com.solranex.ui.search.filter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.RatingAnyItemViewBinding;
import com.solranex.databinding.RatingFilterItemViewBinding;
import com.solranex.model.result.filter.RatingValue;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;

public class RatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ANY = 0;
    private static final int TYPE_RATING = 1;
    private final ArrayList<RatingValue> mDataSet;
    private final boolean mMultipleChoice;
    /**
     * True while the Any row shows as selected.
     */
    private boolean mAny = true;

    public RatingAdapter(final ArrayList<RatingValue> dataSet, boolean multipleChoice) {
        mDataSet = dataSet;
        mMultipleChoice = multipleChoice;
        // Any starts selected when no rating is preselected: an empty selection joins to "", and a
        // null data set gives null.
        mAny = TextUtils.isEmpty(getSelectedItemsParamValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_ANY) {
            return new AnyViewHolder(RatingAnyItemViewBinding.inflate(inflater, parent, false));
        } else {
            return new RatingViewHolder(RatingFilterItemViewBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position 0 always gets view type TYPE_ANY from getItemViewType, so the casts below match
        // the holder created for it.
        if (position == 0) {
            ((AnyViewHolder) holder).binding.setSelected(mAny);
        } else {
            RatingValue ratingValue = mDataSet.get(position - 1);
            ((RatingViewHolder) holder).binding.setRating(ratingValue);
            ((RatingViewHolder) holder).binding.executePendingBindings();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; every selection change calls
                // notifyDataSetChanged, which rebinds rows with fresh listeners.
                selectItemPosition(position);
            }
        });
    }

    private void selectItemPosition(int position) {
        // Only a tap on row 0 selects Any; a tap on a rating row clears it.
        mAny = position == 0;
        if (mDataSet != null) {
            if (mAny) {
                for (RatingValue ratingValue : mDataSet) ratingValue.setSelected(false);
            } else if (!mMultipleChoice) {
                for (int i = 0; i < mDataSet.size(); i++) {
                    // Single choice: tapping row 3, for example, selects index 2 and clears the
                    // rest.
                    mDataSet.get(i).setSelected(i == position - 1);
                }
            } else {
                if (position > 0) {
                    RatingValue item = mDataSet.get(position - 1);
                    // Multiple choice toggles just the tapped rating, leaving the others as they
                    // were.
                    item.setSelected(!item.isSelected());
                } else {
                    RatingValue item = mDataSet.get(position);
                    item.setSelected(!item.isSelected());
                }
            }
        }
        notifyDataSetChanged();
    }

    private Collection<RatingValue> getSelection() {
        // Collections2.filter returns a live view of mDataSet, so it reflects the flags as they
        // are when read.
        return mDataSet == null ? null : Collections2.filter(mDataSet, new Predicate<RatingValue>() {
            @Override
            public boolean apply(RatingValue input) {
                return input.isSelected();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for Any; with a null data set only the Any row shows.
        return 1 + (mDataSet != null ? mDataSet.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_ANY : TYPE_RATING;
    }

    public String getSelectedItemsParamValue() {
        Collection<RatingValue> ratingValues = getSelection();
        String paramValue = null;
        if (ratingValues != null) {
            Collection<String> ratingsList = Collections2.transform(ratingValues, new Function<RatingValue, String>() {
                @Override
                public String apply(RatingValue input) {
                    return input.getValue();
                }
            });
            // Selected values joined in list order by '-', e.g. "3-4"; an empty selection gives ""
            // and a null data set gives null.
            paramValue = TextUtils.join("-", ratingsList);
        }
        return paramValue;
    }

    static class RatingViewHolder extends RecyclerView.ViewHolder {

        final RatingFilterItemViewBinding binding;

        RatingViewHolder(RatingFilterItemViewBinding binding) {
            super(binding.getRoot());
            // mutate() below gives this row its own drawable state, so the tint doesn't change
            // other users of the same resource drawable.
            this.binding = binding;
            // Create the drawable
            Drawable button = ContextCompat.getDrawable(itemView.getContext(), R.drawable.filter_item_rating);
            // Get the color
            int color = ContextCompat.getColor(itemView.getContext(), R.color.filterColorAccent);
            // Get it compatible, if the support drawable lib is being used
            button = DrawableCompat.wrap(button);
            // Set the color
            DrawableCompat.setTint(button.mutate(), color);
            // Set the drawable
            itemView.setBackgroundDrawable(button);
        }
    }

    static class AnyViewHolder extends RecyclerView.ViewHolder {

        final RatingAnyItemViewBinding binding;

        public AnyViewHolder(RatingAnyItemViewBinding binding) {
            super(binding.getRoot());
            // Same tinted background as the rating rows, so Any looks like one of them.
            this.binding = binding;
            // Create the drawable
            Drawable button = ContextCompat.getDrawable(itemView.getContext(), R.drawable.filter_item_rating);
            // Get the color
            int color = ContextCompat.getColor(itemView.getContext(), R.color.filterColorAccent);
            // Get it compatible, if the support drawable lib is being used
            button = DrawableCompat.wrap(button);
            // Set the color
            DrawableCompat.setTint(button.mutate(), color);
            // Set the drawable
            itemView.setBackgroundDrawable(button);
        }
    }
}
