package com.solranex.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item half the space on each side, so neighbours are one space apart. The list adds
 * the other half as its own padding to get the same space at the edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHalfSpace;

    public GridSpaceItemDecoration(int space) {
        mHalfSpace = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mHalfSpace, mHalfSpace, mHalfSpace, mHalfSpace);
    }
}
