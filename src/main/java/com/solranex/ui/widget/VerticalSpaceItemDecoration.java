package com.solranex.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mVerticalSpace;
    private final int mMargin;

    public VerticalSpaceItemDecoration(int verticalSpace) {
        this(verticalSpace, verticalSpace);
    }

    public VerticalSpaceItemDecoration(int verticalSpace, int margin) {
        this.mVerticalSpace = verticalSpace;
        this.mMargin = margin;
    }

    /**
     * The first item gets mMargin above and the last gets mMargin below. Every other item gets
     * mVerticalSpace below, so spacing appears only between items. A single item gets mMargin on
     * both sides.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);
        final boolean isLastItem = itemPosition + 1 == parent.getAdapter().getItemCount();
        final boolean isFirstItem = itemPosition == 0;

        if (isFirstItem) {
            outRect.top = mMargin;
        }
        if (isLastItem) {
            outRect.bottom = mMargin;
        }
        if (!isLastItem) {
            outRect.bottom = mVerticalSpace;
        }
    }
}
