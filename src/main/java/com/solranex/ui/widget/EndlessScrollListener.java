/*
 * Asks a listener for more data when a vertical or horizontal list is scrolled to its end. On each
 * forward scroll (dy > 0 or dx > 0), onScrolled adds the first visible position to the number of
 * attached children and compares the sum with the adapter's item count. Linear and staggered-grid
 * managers are handled, and any other manager is only logged. The caller must call
 * setLoadingData(true) while a page loads and false afterwards. Otherwise onEndOfList fires again
 * on every scroll step near the end.
 */
package com.solranex.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final String TAG = "EndlessScrollListener";
    private OnEndlessListener listener;
    private boolean loadingData;

    public EndlessScrollListener(OnEndlessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        //check for scroll down or right
        if (listener != null && !isLoadingData() && (dy > 0 || dx > 0)) {

            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();

                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();

                // Example: 20 items with positions 14 to 19 attached gives 6 + 14 = 20, which is
                // not less than 20, so the end is reported. Attached children can include partly
                // off-screen ones, so this can fire slightly before the last item is fully shown.
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    listener.onEndOfList();
                }
            } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {

                StaggeredGridLayoutManager staggeredGridLayoutManager =
                        (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] firstVisibleItems = new int[staggeredGridLayoutManager.getSpanCount()];
                // Only the first span's first visible position is used, so in a multi-span grid
                // the test follows span 0.
                int firstVisibleItem = staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItems)[0];
                int visibleItemCount = staggeredGridLayoutManager.getChildCount();
                int totalItemCount = staggeredGridLayoutManager.getItemCount();

                if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                    listener.onEndOfList();
                }
            } else {
                Log.d(TAG, "onScrolled: Illegal layout manager.");
            }
        }
    }

    /**
     * @return true when we are loading data, false otherwise.
     */
    public boolean isLoadingData() {
        return loadingData;
    }

    /**
     * Update the loadingData flag; while it is true the listener is not notified.
     *
     * @param loadingData true when we are loading data, false otherwise.
     */
    public void setLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
    }

    /**
     * Interface for the listener which manages the end of list event
     */
    public interface OnEndlessListener {
        void onEndOfList();
    }
}
