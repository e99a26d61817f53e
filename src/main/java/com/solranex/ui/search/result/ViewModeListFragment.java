/*
 * Shows search results as a vertical card list inside a swipe-to-refresh layout, reading its items
 * from the host's ViewMode.Callback data set instead of holding its own list. The host must
 * implement Callback before attach, and the adapter is created from the host's current data set
 * each time the view is created. After changing the data, the host calls notifyDataSetChanged.
 * Swipe refreshes and onEndOfList calls from the endless scroll listener are passed to the host.
 * showProgressIndicator passes the loading flag to the scroll listener and the adapter, and turns
 * the swipe gesture back on when loading ends.
 */
package com.solranex.ui.search.result;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.databinding.FragResultViewModeListBinding;
import com.solranex.model.module.Module;
import com.solranex.ui.widget.EndlessScrollListener;

public class ViewModeListFragment extends Fragment implements ViewMode,
        ResultAdapter.OnResultItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        EndlessScrollListener.OnEndlessListener {

    private ResultAdapter mAdapter;
    private ViewMode.Callback mCallback;

    private EndlessScrollListener mEndlessScrollListener;

    private FragResultViewModeListBinding binding;

    public ViewModeListFragment() {
    }

    public static ViewModeListFragment newInstance() {
        return new ViewModeListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so later uses of mCallback can never meet a missing or wrongly
        // typed host.
        if (!(context instanceof Callback)) {
            throw new IllegalArgumentException(context.getClass().getName() +
                    " must implements " + Callback.class.getName());
        }
        mCallback = (Callback) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so the same listener and its loading state are
        // reused when the view is recreated and re-registered in onCreateView.
        mEndlessScrollListener = new EndlessScrollListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mAdapter = new ResultAdapter(mCallback.getDataSet());
        mAdapter.setOnResultItemClickListener(this);

        binding = FragResultViewModeListBinding.inflate(inflater, container, false);
        binding.recyclerView.addItemDecoration(new ResultItemDecoration(getContext()));
        binding.recyclerView.addOnScrollListener(mEndlessScrollListener);
        binding.recyclerView.setAdapter(mAdapter);
        binding.swipeRefresh.setOnRefreshListener(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Syncs list visibility with the host's data right away, in case results were loaded
        // before this view existed.
        notifyDataSetChanged();
        setUserLocation();
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
        // With 0 items the list is GONE; with 1 or more it is VISIBLE.
        binding.recyclerView.setVisibility(mCallback.getDataSet().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressIndicator(boolean active) {
        mEndlessScrollListener.setLoadingData(active);
        mAdapter.setLoading(active);
        // The full-screen loading view appears only when nothing is listed yet and loading is
        // active; once items exist, loading is shown only through the adapter's loading state.
        if (mCallback.getDataSet().size() == 0 && active) {
            binding.loadingView.loadingView.setVisibility(View.VISIBLE);
        } else {
            binding.loadingView.loadingView.setVisibility(View.GONE);
        }
        // Swipe is disabled while loading so a refresh cannot start on top of a running load;
        // passing false here is what re-enables it after onRefresh.
        binding.swipeRefresh.setEnabled(!active);
    }

    @Override
    public void showError(Throwable throwable) {
        // The throwable's details are not shown; the user sees a generic message, and the list and
        // loading view are hidden.
        binding.errorView.errorView.setText(getString(R.string.something_wrong));
        binding.errorView.errorView.setVisibility(View.VISIBLE);
        binding.loadingView.loadingView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(boolean active) {
        binding.emptyView.emptySearch.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserLocation() {
        mAdapter.setUserLocation(DirectoryApp.getInstance().getLastLocation());
    }

    @Override
    public void onResultItemClicked(int position, Module module, View view) {
        mCallback.onClickResultItem(view, module, position);
    }

    /**
     * Stops the layout's own spinner at once and hands the refresh to the host, which reports
     * progress through showProgressIndicator.
     */
    @Override
    public void onRefresh() {
        // swipe stays disabled until showProgressIndicator(false) enables it again
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(false);
        mCallback.onRefresh();
    }

    @Override
    public void onEndOfList() {
        mCallback.onLoadMoreResults();
    }

    /**
     * only need some padding around card with some top and bottom
     */
    private static class ResultItemDecoration extends RecyclerView.ItemDecoration {

        private final int size;

        ResultItemDecoration(Context context) {
            size = context.getResources().getDimensionPixelSize(R.dimen.card_padding_content);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Only the first card gets a top offset, so the gap between cards is one bottom offset
            // rather than two. For example, with size 16px the first card gets 16 on top, and
            // every card gets 16 at the bottom, left and right.
            int position = parent.getLayoutManager().getPosition(view);

            if (position == 0) {
                outRect.top = size;
            }

            outRect.bottom = size;

            outRect.left = size;
            outRect.right = size;

        }
    }
}
