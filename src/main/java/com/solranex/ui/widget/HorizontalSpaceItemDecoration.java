/*
 * Each item's offsets are chosen from its adapter position and the adapter's item count. Only the
 * right side of inner items is set, so each gap comes from a single offset rather than two halves
 * added together.
 */
package com.solranex.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * An {@link RecyclerView.ItemDecoration} that adds horizontal spacing between
 * items and a margin before the first and after the last item.
 */
public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpace;
    private final int mMargin;

    public HorizontalSpaceItemDecoration(int horizontalSpace) {
        // The one-argument form uses the same value for the gap and the outer margins.
        this(horizontalSpace, horizontalSpace);
    }

    public HorizontalSpaceItemDecoration(int horizontalSpace, int margin) {
        mHorizontalSpace = horizontalSpace;
        mMargin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // A single item is both first and last, so it gets the margin on both sides. Example: with
        // 3 items, space 8 and margin 16, item 0 gets left 16 and right 8, item 1 gets right 8,
        // and item 2 gets right 16.
        boolean isLast = itemPosition + 1 == parent.getAdapter().getItemCount();
        boolean isFirst = itemPosition == 0;

        if (isFirst) {
            outRect.left = mMargin;
        }

        if (isLast) {
            outRect.right = mMargin;
        }

        if (!isLast) {
            outRect.right = mHorizontalSpace;
        }
    }
}
