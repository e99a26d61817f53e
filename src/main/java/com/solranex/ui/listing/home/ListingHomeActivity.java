/*
 * Runs the listing module's home screen as the view half of a presenter. ListingHomePresenter
 * fetches data and calls back into setData, addListings and the visibility and progress methods,
 * while user actions such as search, listing taps, retries and paging go back to it. The grid
 * adapter lays out an optional full-width featured-category header at position 0, then the
 * listings, then a loading footer that shows only while another page loads and some listings
 * already exist. Scrolling to the end asks the presenter for another page, and the scroll
 * listener's loading flag keeps this to one request at a time; pull-to-refresh empties the adapter
 * and reloads. The app bar is expanded when content and slider images exist, and is collapsed with
 * its behavior switched off when content is hidden.
 */
package com.solranex.ui.listing.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActListingHomeBinding;
import com.solranex.databinding.ListingHomeBinding;
import com.solranex.databinding.ListingHomeItemViewBinding;
import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.SliderItem;
import com.solranex.model.module.Listing;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.category.FeaturedCategoryWidget;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListingHomeActivity extends BaseRootActivity implements
        ListingHomeContract.View, EndlessScrollListener.OnEndlessListener,
        SwipeRefreshLayout.OnRefreshListener,
        FeaturedCategoryWidget.OnFeaturedCategoryClickListener {
    /**
     * Request code passed when the search screen is started for a result.
     */
    private static final int REQUEST_SEARCH_TEXT = 201;
    private ListingHomeBinding binding;
    private ListingHomePresenter mPresenter;
    private ListingHomeAdapter mAdapter;
    /**
     * Created with this activity as its callback, so onEndOfList fires when the grid nears its
     * end. Its loading flag is the paging guard.
     */
    private EndlessScrollListener endlessScrollListener = new EndlessScrollListener(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActListingHomeBinding content = DataBindingUtil.setContentView(this, R.layout.act_listing_home);
        binding = content.listingHome;
        // The presenter receives the network service and this activity as its view.
        mPresenter = new ListingHomePresenter(new ServiceCreatorImpl().getService(), this);
        binding.emptyView.emptyButton.setOnClickListener(onClickHomePage());

        binding.recyclerView.addItemDecoration(new ListingHomeItemDecoration(this));
        // The activity receives featured-category clicks, and the presenter receives listing
        // clicks.
        mAdapter = new ListingHomeAdapter(this, mPresenter);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        ((StaggeredGridLayoutManager) binding.recyclerView.getLayoutManager()).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.swipeRefresh.setOnRefreshListener(this);
        // The first load runs last, after the adapter and listeners are in place, because the
        // presenter's callbacks write into them.
        mPresenter.refreshResults();
    }

    @Override
    protected void onDestroy() {
        mPresenter.unbind();
        super.onDestroy();
    }

    private void collapseToolbar() {
        AppBarLayout appBarLayout = binding.appbar;
        CoordinatorLayout.LayoutParams lp =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The cast assumes the app bar's behavior is a DisableAppBarLayoutBehavior or is absent;
        // when it is absent, only the collapse happens.
        DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) lp.getBehavior();
        appBarLayout.setExpanded(false);
        // The behavior is switched off after collapsing, and expandToolbar switches it back on.
        if (null != behavior) behavior.setEnabled(false);
    }

    private void expandToolbar() {
        AppBarLayout appBarLayout = binding.appbar;
        CoordinatorLayout.LayoutParams lp =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        DisableAppBarLayoutBehavior behavior = (DisableAppBarLayoutBehavior) lp.getBehavior();
        appBarLayout.setExpanded(true);
        // Re-enables the behavior that collapseToolbar switched off.
        if (null != behavior) behavior.setEnabled(true);
    }

    @Override
    public void onFeaturedCategoryClicked(Category category) {
        Intent intent = new Intent(this, ResultActivity.class);
        // ResultActivity is given the module name, the category's friendly URL and the current
        // screen title through these extras.
        intent.putExtra("module", "listing");
        intent.putExtra("category", category.getFriendlyUrl());
        intent.putExtra("title", getTitle());
        startActivity(intent);
    }

    @Override
    public void onMoreCategoryClicked() {
        Intent intent = new Intent(this, CategoryActivity.class)
                .putExtra("title", getTitle())
                .putExtra("module", "listing");
        startActivity(intent);
    }

    private View.OnClickListener onClickHomePage() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListingHomeActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        };
    }

    @Override
    public void showListingDetail(Listing listing, View view) {
        Intent intent = new Intent(this, ListingDetailActivity.class);
        intent.putExtra("listing", listing);
        Util.startSecondLevelActivity(this, view, intent);
    }

    @Override
    public void setData(@NonNull ArrayList<SliderItem> sliderItems,
                        FeaturedCategoryResult categoryResult,
                        @NonNull List<Listing> listings) {
        // categoryResult must be non-null because the adapter reads its data. Listings are
        // appended rather than replaced, so onRefresh clears the adapter to avoid duplicate rows
        // after a refresh.
        binding.sliderImage.setData(sliderItems);
        mAdapter.setFeaturedCategoryResult(categoryResult);
        mAdapter.addListings(listings);
    }

    @Override
    public void addListings(@NonNull List<Listing> listings) {
        // Clears the paging guard so the next onEndOfList can fetch again, then removes the
        // loading footer.
        endlessScrollListener.setLoadingData(false);
        mAdapter.addListings(listings);
        mAdapter.setLoading(false);
    }

    @Override
    public void showSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_SEARCH_TEXT, null);
        // Zero animation ids make the search screen appear without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void showProgressIndicator(boolean active, boolean refreshing) {
        // Pull-to-refresh is disabled while any load is active, so a second refresh cannot start
        // in the middle of a load.
        binding.swipeRefresh.setEnabled(!active);
        // refreshing selects the full-screen loading view used for a first load or refresh;
        // otherwise progress is shown as the grid's footer row.
        if (refreshing) {
            if (active)
                binding.loadingView.loadingView.setVisibility(View.VISIBLE);
            else
                binding.loadingView.loadingView.setVisibility(View.GONE);
        } else {
            mAdapter.setLoading(active);
        }
    }

    @Override
    public void setContentsVisible(boolean visible) {
        if (visible) {
            // With items, the app bar expands only when the slider has images, and the empty view
            // is hidden. Without items, the empty view shows and the grid's visibility is left
            // unchanged.
            if (mAdapter.getItemCount() > 0) {
                if (binding.sliderImage.getSize() > 0)
                    expandToolbar();
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.emptyHomeModule.setVisibility(View.GONE);
            } else {
                binding.emptyView.emptyHomeModule.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding content collapses the app bar and hides the grid regardless of item count.
            collapseToolbar();
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorVisible(boolean visible) {
        if (visible) {
            // When items are already shown, as when a later page fails, the error is a persistent
            // snackbar that keeps the grid visible. With nothing shown, the full error view
            // appears instead.
            if (mAdapter.getItemCount() > 0) {
                final Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.something_wrong, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.try_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The snackbar is dismissed before the presenter retries, so a new failure
                        // can show a fresh one.
                        snackbar.dismiss();
                        mPresenter.retry();
                    }
                }).show();

                // Removes the footer that was showing for the failed page.
                mAdapter.setLoading(false);
            } else {
                binding.errorView.errorView.setText(R.string.something_wrong);
                binding.errorView.errorView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.errorView.errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Search is delegated to the presenter; the item still goes to super, so the return
            // value comes from the platform.
            mPresenter.onSearchClick();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEndOfList() {
        // A page request is made only when none is in flight. The flag is cleared by addListings
        // and onRefresh.
        if (!endlessScrollListener.isLoadingData()) {
            endlessScrollListener.setLoadingData(true);
            mPresenter.loadMoreListings();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once because progress is shown through
        // showProgressIndicator. Swipe stays disabled until that method sets it again.
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(false);
        endlessScrollListener.setLoadingData(false);
        mPresenter.refreshResults();
        // Emptying the adapter here means the next setData, which appends, starts from an empty
        // grid. The header is removed as well until new categories arrive.
        mAdapter.clear();
    }

    /**
     * Spaces the staggered grid: the category header gets a large top gap, and listing cards get
     * bottom padding plus half padding on each side.
     */
    private static class ListingHomeItemDecoration extends RecyclerView.ItemDecoration {
        final int padding, centerPadding, categoryTopBottom;

        private ListingHomeItemDecoration(Context context) {
            padding = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
            // Half the padding, rounded up, so two neighbouring cards together leave at least the
            // full padding between them; for example, padding 15 gives 8 per side and 16 between
            // cards.
            centerPadding = (int) Math.ceil(padding / 2f);
            // Three times the card padding; for example, padding 15 gives 45.
            categoryTopBottom = padding * 3;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            final StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Whether a header exists is read from the view type at position 0.
            final boolean hasCategories = ListingHomeAdapter.TYPE_CATEGORY == parent.getAdapter().getItemViewType(0);
            final int pos = layoutManager.getPosition(view), column = layoutParams.getSpanIndex();
            final int type = parent.getAdapter().getItemViewType(pos);

            if (type == ListingHomeAdapter.TYPE_CATEGORY) {
                outRect.top = categoryTopBottom;
            } else {
                outRect.bottom = padding;
                outRect.left = outRect.right = centerPadding;
            }
            // The first two listing positions also get the large top gap, so the top cards are
            // spaced from what is above them. These are positions 1 and 2 after a header, and 0
            // and 1 without one.
            if ((pos >= (hasCategories ? 1 : 0)) && pos <= (hasCategories ? 2 : 1)) {
                outRect.top = categoryTopBottom;
            }
        }
    }

    /**
     * Maps one flat position range onto three sources: an optional category header, the listing
     * list and an optional loading footer. getItemCount and getItemViewType must agree on that
     * mapping.
     */
    private static class ListingHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int TYPE_LISTING = 0;
        static final int TYPE_CATEGORY = 1;
        static final int TYPE_LOADING = 2;
        final ArrayList<Listing> mListings = new ArrayList<>();
        final ArrayList<Category> mCategories = new ArrayList<>();
        /**
         * The "more categories" flag from the last FeaturedCategoryResult, passed on to the header
         * widget.
         */
        boolean mMoreCategories;
        final FeaturedCategoryWidget.OnFeaturedCategoryClickListener featuredCategoryListener;
        final ListingHomeContract.UserActionListener listingClickListener;
        /**
         * When true and listings exist, a footer row is appended after the last listing.
         */
        boolean loading;

        ListingHomeAdapter(FeaturedCategoryWidget.OnFeaturedCategoryClickListener listener, ListingHomeContract.UserActionListener listingClickListener) {
            this.featuredCategoryListener = listener;
            this.listingClickListener = listingClickListener;
        }

        /**
         * Clears the header's categories as well; setFeaturedCategoryResult restores them. The
         * loading flag is left unchanged.
         */
        void clear() {
            mListings.clear();
            mCategories.clear();
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case TYPE_LISTING: {
                    holder = new ListingViewHolder(ListingHomeItemViewBinding.inflate(inflater, parent, false));
                    break;
                }
                case TYPE_CATEGORY: {
                    View categoryView = inflater.inflate(R.layout.category_featured, parent, false);
                    holder = new CategoriesViewHolder(categoryView);
                    break;
                }
                case TYPE_LOADING: {
                    View loadingView = inflater.inflate(R.layout.loading_view, parent, false);
                    holder = new LoadingViewHolder(loadingView);
                    break;
                }
                default:
                    // Only the three declared view types are expected, so any other value throws.
                    throw new UnknownError("Unknown view type " + viewType);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            int type = getItemViewType(position);
            switch (type) {
                case TYPE_LISTING: {
                    // Shifts past the header: with a header, position 3 reads mListings index 2,
                    // and without one it reads index 3.
                    int listingsPos = position - (mCategories.isEmpty() ? 0 : 1);
                    ListingViewHolder listingViewHolder = (ListingViewHolder) holder;
                    ListingHomeItemViewBinding binding = listingViewHolder.binding;
                    // The binding receives the adapter position, which counts the header when one
                    // exists.
                    binding.setPos(position);
                    final Listing listing = mListings.get(listingsPos);
                    binding.setListing(listing);
                    // The listener is set on every bind, so a recycled row reports the listing it
                    // currently shows.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listingClickListener != null) {
                                listingClickListener.onListingClicked(listing, v);
                            }
                        }
                    });
                    break;
                }
                case TYPE_CATEGORY: {
                    FeaturedCategoryWidget widget = ((CategoriesViewHolder) holder).widget;
                    widget.setData(mCategories, mMoreCategories);
                    widget.setColorTint(ContextCompat.getColor(holder.itemView.getContext(), R.color.listing));
                    widget.setOnFeaturedCategoryClickListener(featuredCategoryListener);
                    StaggeredGridLayoutManager.LayoutParams lp =
                            (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    // Full span stretches the header across every column of the staggered grid.
                    lp.setFullSpan(true);
                    break;
                }
                case TYPE_LOADING: {

                    // The footer row has no data to bind.
                    break;
                }
                default:
                    throw new IllegalArgumentException("Unknown view type at position " + position);
            }
        }

        @Override
        public int getItemCount() {
            int count = mListings.size();
            // For example, 10 listings with categories present and loading on give 10 + 1 + 1 = 12
            // rows, with the footer at position 11. With no listings, the footer is left out even
            // while loading.
            return count + (mCategories.isEmpty() ? 0 : 1) + (mListings.isEmpty() || !isLoading() ? 0 : 1);
        }

        void addListings(Collection<Listing> listings) {
            mListings.addAll(listings);
            notifyDataSetChanged();
        }

        void setFeaturedCategoryResult(FeaturedCategoryResult result) {
            mCategories.clear();
            // result and its data list must be non-null; the previous categories are replaced, not
            // merged.
            mCategories.addAll(result.getData());
            mMoreCategories = result.isMoreCategories();
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            boolean lastItem = getItemCount() - 1 == position;
            // Position 0 is the header when categories exist; the last position is the footer when
            // listings exist and loading is on; every other position is a listing. This mirrors
            // getItemCount, and onBindViewHolder relies on it to index mListings.
            return mCategories.isEmpty() || position != 0 ? ((!mListings.isEmpty() && isLoading() && lastItem) ? TYPE_LOADING : TYPE_LISTING) : TYPE_CATEGORY;
        }

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
            // A whole-set change is notified because the footer row appears or disappears.
            notifyDataSetChanged();
        }
    }

    private static class ListingViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "ListingViewHolder";
        final ListingHomeItemViewBinding binding;
        final View imageView;

        ListingViewHolder(ListingHomeItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            imageView = itemView.findViewById(R.id.image);
            // A one-shot layout listener sizes the image after its first layout, when its width is
            // known.
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver observer = imageView.getViewTreeObserver();
                    // The listener is removed first so that setLayoutParams, which triggers
                    // another layout, does not run this code again.
                    observer.removeOnGlobalLayoutListener(this);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    params.weight = imageView.getWidth();
                    // Height is three quarters of the measured width; for example, a width of 400
                    // px gives 300 px. The weight is set to the width as well.
                    params.height = (int) (imageView.getWidth() * 3.0f / 4);
                    imageView.setLayoutParams(params);
                    Log.d(TAG, "ListingViewHolder: LP:" + params.weight + " / " + params.height);
                }
            });
        }
    }

    private static class CategoriesViewHolder extends RecyclerView.ViewHolder {
        final FeaturedCategoryWidget widget;

        CategoriesViewHolder(View itemView) {
            super(itemView);
            // The featured-category widget is looked up inside the inflated category_featured
            // layout, and onBindViewHolder fills it on each bind.
            widget = itemView.findViewById(R.id.featured_category);
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
