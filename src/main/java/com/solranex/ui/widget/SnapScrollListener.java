/*
 * Snaps a horizontal RecyclerView so a column lines up with the left edge once a drag or fling
 * stops. oldState carries the previous scroll state between callbacks, and a correction is
 * computed only on the change to IDLE from DRAGGING or SETTLING. The snap's own smooth scroll also
 * settles and ends in IDLE, so the check runs again after it.
 */
package com.solranex.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class SnapScrollListener extends RecyclerView.OnScrollListener {

    private final int offset;

    private int oldState;

    public SnapScrollListener(int offset) {
        this.offset = offset;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && (oldState == RecyclerView.SCROLL_STATE_DRAGGING || oldState == RecyclerView.SCROLL_STATE_SETTLING)) {
            final int scrollDistance = getScrollDistanceOfColumnClosestToLeft(recyclerView);

            if (scrollDistance != 0) {
                recyclerView.smoothScrollBy(scrollDistance, 0);
            }
        }
        // Must be updated on every callback, including ignored ones, or the next IDLE would be
        // compared with a stale state.
        oldState = newState;
    }

    /**
     * Assumes a LinearLayoutManager. Returns 0 when the first visible holder is not found or the
     * last column is already fully visible. Otherwise a negative result scrolls back to the first
     * visible column and a positive one scrolls forward to the next.
     */
    private int getScrollDistanceOfColumnClosestToLeft(RecyclerView recyclerView) {
        final LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        final int firstVisibleColumn = llm.findFirstVisibleItemPosition();
        final RecyclerView.ViewHolder firstVisibleColumnViewHolder =
                recyclerView.findViewHolderForAdapterPosition(firstVisibleColumn);
        final int totalColumns = recyclerView.getAdapter().getItemCount();
        final int cellRight;
        // if the last column is already fully visible, then don't do any additional scrolling
        if (firstVisibleColumnViewHolder != null
                && totalColumns - 1 != llm.findLastCompletelyVisibleItemPosition()) {
            final int firstVisibleColumnSize
                    = firstVisibleColumnViewHolder.itemView.getMeasuredWidth();

            final int firstVisibleColumnLeft = firstVisibleColumnViewHolder.itemView.getLeft();
            final int firstVisibleColumnLeftDistanceToZero = Math.abs(firstVisibleColumnLeft);

            // Example with width 200: left -60 gives 60 <= 100, so the result is -60 - offset;
            // left -150 gives 150 > 100, so it scrolls forward 200 - 150 = 50, bringing the next
            // column's left edge to 0.
            final boolean scrollToLeft =
                    firstVisibleColumnLeftDistanceToZero <= (firstVisibleColumnSize / 2);

            if (scrollToLeft) {
                // offset is applied only when snapping back, not when moving to the next column.
                cellRight = firstVisibleColumnLeft - offset;
            } else {
                cellRight = firstVisibleColumnSize - firstVisibleColumnLeftDistanceToZero;
            }

            return cellRight;
        }
        return 0;
    }
}
