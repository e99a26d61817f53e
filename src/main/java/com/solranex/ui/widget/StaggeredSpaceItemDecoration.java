package com.solranex.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spacing for a StaggeredGridLayoutManager: a full space at the outer edges and between columns
 * (each neighbour gives half), a space below every item and above the first row. Full-span items
 * get a full space on both sides.
 */
public class StaggeredSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public StaggeredSpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final StaggeredGridLayoutManager.LayoutParams lp =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        final int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        final int position = parent.getChildAdapterPosition(view);
        final boolean firstRow;

        if (lp.isFullSpan()) {
            outRect.left = mSpace;
            outRect.right = mSpace;
            firstRow = position == 0;
        } else {
            final int spanIndex = lp.getSpanIndex();
            outRect.left = spanIndex == 0 ? mSpace : mSpace / 2;
            outRect.right = spanIndex == spanCount - 1 ? mSpace : mSpace / 2;
            // The first items fill the spans in order, so an item is in the first row only when
            // its position equals its span.
            firstRow = position == spanIndex;
        }
        outRect.top = firstRow ? mSpace : 0;
        outRect.bottom = mSpace;
    }
}
