/*
 * Holds one row of the reviews list with its data binding, whose root serves as the row's
 * itemView.
 */
package com.solranex.ui.myreviews;

import android.support.v7.widget.RecyclerView;

import com.solranex.databinding.MyreviewItemViewBinding;

public class MyReviewHolder extends RecyclerView.ViewHolder {

    final MyreviewItemViewBinding binding;

    public MyReviewHolder(MyreviewItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
