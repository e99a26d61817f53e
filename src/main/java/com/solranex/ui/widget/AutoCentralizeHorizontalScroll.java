/*
 * Snaps a horizontal list to an item when scrolling stops. onScrolled records the direction of the
 * last scroll step. When the state becomes idle, onScrollStateChanged smooth-scrolls to a
 * completely visible item on that side, or to a partly visible one if none is complete. The list
 * must use a LinearLayoutManager, because the cast requires it.
 */
package com.solranex.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class AutoCentralizeHorizontalScroll extends RecyclerView.OnScrollListener {
    /**
     * True when the last onScrolled dx was negative. A zero dx, including a purely vertical step,
     * counts as rightward.
     */
    private boolean scrollingToLeft;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        final LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int firstItemVisible;
        int lastItemVisible;

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (scrollingToLeft) {
                firstItemVisible = layoutManager.findFirstVisibleItemPosition();
            } else {
                firstItemVisible = layoutManager.findLastVisibleItemPosition();
            }

            if (scrollingToLeft) {
                lastItemVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
            } else {
                lastItemVisible = layoutManager.findLastCompletelyVisibleItemPosition();
            }

            int nextItemToFocus;
            // Example: scrolling left with items 3 to 6 on screen and item 3 cut off, the first
            // completely visible item is 4, so the list scrolls to 4. If no item is fully visible
            // (NO_POSITION), it falls back to the partly visible one.
            if (lastItemVisible != RecyclerView.NO_POSITION) {
                nextItemToFocus = lastItemVisible;
            } else {
                nextItemToFocus = firstItemVisible;
            }

            layoutManager.smoothScrollToPosition(recyclerView, null, nextItemToFocus);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollingToLeft = dx < 0;
    }
}
