/*
 * Runs the classifieds home screen: a swipe-to-refresh staggered grid. Its first row may be a
 * full-width featured-category widget, classifieds follow, and a trailing spinner row appears
 * while a later page loads. onCreate builds the presenter with the API service and this activity
 * as its view, gives the presenter to the adapter for classified taps, and starts a refresh. From
 * then on the presenter drives the screen through the contract methods: it hides content and shows
 * progress, then calls setData or addClassifieds and the visibility setters. Reaching the end of
 * the grid asks for further pages through the endless listener, whose loading flag holds back
 * repeat requests until a page arrives.
 */
package com.solranex.ui.classified.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.solranex.databinding.ActClassifiedHomeBinding;
import com.solranex.databinding.ClassifiedHomeBinding;
import com.solranex.databinding.ClassifiedHomeItemViewBinding;
import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Classified;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.category.FeaturedCategoryWidget;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClassifiedHomeActivity extends BaseRootActivity implements ClassifiedHomeContract.View,
        EndlessScrollListener.OnEndlessListener, SwipeRefreshLayout.OnRefreshListener,
        FeaturedCategoryWidget.OnFeaturedCategoryClickListener {

    /**
     * Request code passed when openSearch starts the search screen.
     */
    private static final int REQUEST_SEARCH_TEXT = 201;

    private ClassifiedHomePresenter mPresenter;
    private ClassifiedHomeBinding binding;
    private Snackbar mSnackbarError;
    private ClassifiedHomeAdapter mAdapter;
    /**
     * Created with this activity as its callback, so onEndOfList is called when scrolling reaches
     * the end. Its loading flag is what onEndOfList checks before asking for another page.
     */
    private EndlessScrollListener endlessScrollListener = new EndlessScrollListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActClassifiedHomeBinding activityBinding = DataBindingUtil.setContentView(this, R.layout.act_classified_home);
        binding = activityBinding.classifiedHome;

        // Classified taps go from the adapter straight to the presenter. Category taps come back
        // to this activity, which forwards them to the presenter.
        mPresenter = new ClassifiedHomePresenter(new ServiceCreatorImpl().getService(), this);
        mAdapter = new ClassifiedHomeAdapter();
        mAdapter.setUserActionListener(mPresenter);
        mAdapter.setFeaturedCategoryListener(this);

        // The empty view's button goes through the presenter to openHome, which starts the home
        // screen and finishes this one.
        binding.emptyView.emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onHomeClicked();
            }
        });
        // The decoration reads the adapter's view types to pick offsets for the header row and the
        // first classified row.
        binding.recyclerView.addItemDecoration(new ClassifiedHomeItemDecoration(this));
        binding.recyclerView.setAdapter(mAdapter);

        binding.recyclerView.addOnScrollListener(endlessScrollListener);

        binding.swipeRefresh.setOnRefreshListener(this);

        // The first load: the presenter hides the content and shows the full-screen loading view
        // until both categories and page 1 have returned.
        mPresenter.refreshResults();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            mPresenter.onSearchClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The flag blocks repeat page requests while the list keeps reaching its end.
     * setContentsVisible clears it for a first page, addClassifieds for each later one.
     */
    @Override
    public void onEndOfList() {
        if (!endlessScrollListener.isLoadingData()) {
            endlessScrollListener.setLoadingData(true);
            mPresenter.loadMoreClassifieds();
        }
    }

    @Override
    public void onRefresh() {
        // The pull spinner is cleared at once because refreshResults shows the full-screen loading
        // view instead and disables swiping until loading ends.
        binding.swipeRefresh.setRefreshing(false);
        mPresenter.refreshResults();
    }

    @Override
    public void setData(@NonNull FeaturedCategoryResult categoriesResult, @NonNull List<Classified> classifiedResult) {
        // Order matters. Clearing first drops the old classifieds and categories. The categories
        // then go in so the header row exists before the classified rows that are offset behind
        // it.
        mAdapter.clear();
        mAdapter.setFeaturedCategoryResult(categoriesResult);
        mAdapter.addClassifieds(classifiedResult);
    }

    @Override
    public void addClassifieds(@NonNull List<Classified> classifiedResult) {
        // Clearing the flag lets the next end-of-list event ask for the page after this one.
        endlessScrollListener.setLoadingData(false);
        mAdapter.addClassifieds(classifiedResult);
    }

    @Override
    public void setContentsVisible(boolean visible) {
        if (visible) {
            binding.swipeRefresh.setEnabled(true);

            // With no classifieds, the empty view and its home button show and the grid stays
            // hidden, even if categories arrived, because only classifieds are counted.
            if (mAdapter.getClassifiedsCount() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                endlessScrollListener.setLoadingData(false);
            } else {
                binding.emptyView.emptyHomeModule.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding both the grid and the empty view leaves a blank area for the full-screen
            // loading view during a refresh.
            binding.emptyView.emptyHomeModule.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorVisible(boolean visible) {
        if (visible) {
            // When nothing is loaded, the error replaces the list as full-screen text. When items
            // are already held, for example after a failed later page or a refresh over earlier
            // items, an indefinite snackbar keeps them in place and offers Try again through the
            // presenter's retry.
            if (mAdapter.getClassifiedsCount() == 0) {
                binding.errorView.errorView.setVisibility(View.VISIBLE);
                binding.errorView.errorView.setText(R.string.something_wrong);
            } else {
                mSnackbarError = Snackbar.make(binding.getRoot(), R.string.something_wrong, Snackbar.LENGTH_INDEFINITE);
                mSnackbarError.setAction(R.string.try_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.retry();
                    }
                }).show();
            }
        } else {
            // Hiding clears both error forms. The snackbar is null until an error has first been
            // shown over existing items.
            binding.errorView.errorView.setVisibility(View.GONE);
            if (mSnackbarError != null) {
                mSnackbarError.dismiss();
            }
        }
    }

    @Override
    public void setProgressIndicatorVisible(boolean active, boolean refreshing) {
        // Swiping is disabled while any load runs, so a pull cannot start a second refresh
        // mid-load.
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(!active);

        // A refresh uses the full-screen loading view. A later page instead toggles the adapter's
        // trailing spinner row.
        if (refreshing) {
            binding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        } else {
            mAdapter.setLoading(active);
        }
    }

    @Override
    public void openClassifiedDetail(@NonNull Classified classified, @NonNull View view) {
        Intent intent = new Intent(this, ClassifiedDetailActivity.class);
        // The detail screen reads the tapped classified from the "classified" extra. The tapped
        // view goes to Util.startSecondLevelActivity together with the intent.
        intent.putExtra("classified", classified);
        Util.startSecondLevelActivity(this, view, intent);
    }

    @Override
    public void openResultsForCategory(@NonNull Category category) {
        Intent intent = new Intent(this, ResultActivity.class);
        // The results screen gets the module name and the category's friendly URL, not the
        // category object.
        intent.putExtra("module", "classified");
        intent.putExtra("category", category.getFriendlyUrl());
        startActivity(intent);
    }

    @Override
    public void openBrowseByCategory() {
        Intent intent = new Intent(this, CategoryActivity.class);
        // The category screen is given this screen's title and the "classified" module.
        intent.putExtra("title", getTitle());
        intent.putExtra("module", "classified");
        startActivity(intent);
    }

    @Override
    public void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_SEARCH_TEXT, null);
        // Zero animation resources replace the default transition, so the search screen appears
        // without animating.
        overridePendingTransition(0, 0);
    }

    @Override
    public void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so going back from home does not return to it.
        finish();
    }

    @Override
    public void onFeaturedCategoryClicked(Category category) {
        // The presenter routes this back to openResultsForCategory, and a "more" tap back to
        // openBrowseByCategory.
        mPresenter.onCategoryClicked(category);
    }

    @Override
    public void onMoreCategoryClicked() {
        mPresenter.onMoreCategoriesClicked();
    }

    /**
     * Flattens three kinds of row into one list. An optional category header sits at position 0
     * when mCategories is non-empty, one row follows per classified, and a spinner row comes last
     * when loading is set and at least one classified exists. For example, with categories, 5
     * classifieds and loading set, there are 7 rows: 0 is the header, 1 to 5 are classifieds 0 to
     * 4, and 6 is the spinner.
     */
    private static class ClassifiedHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_CLASSIFIED = 0;
        private static final int TYPE_CATEGORY = 1;
        private static final int TYPE_LOADING = 2;

        final ArrayList<Classified> mClassifieds = new ArrayList<>();
        /**
         * The whole list is shown by one header widget. Whether it is empty only decides whether
         * the header row exists.
         */
        final ArrayList<Category> mCategories = new ArrayList<>();

        private ClassifiedHomeContract.UserActionListener mUserActionListener;
        private FeaturedCategoryWidget.OnFeaturedCategoryClickListener mFeaturedCategoryListener;

        /**
         * Set only when a non-null category result arrives. A null result leaves the earlier value
         * in place, but then the list is empty and no header row is shown.
         */
        boolean mMoreCategories;
        /**
         * Set through setLoading, which is driven by the presenter's progress calls for later
         * pages.
         */
        boolean loading;

        public void setUserActionListener(ClassifiedHomeContract.UserActionListener userActionListener) {
            this.mUserActionListener = userActionListener;
        }

        public void setFeaturedCategoryListener(FeaturedCategoryWidget.OnFeaturedCategoryClickListener listener) {
            mFeaturedCategoryListener = listener;
        }

        /**
         * Leaves mMoreCategories and loading unchanged; setData sets categories again right after
         * this.
         */
        void clear() {
            mClassifieds.clear();
            mCategories.clear();
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            RecyclerView.ViewHolder holder;

            // The view type comes from getItemViewType. A type that is not one of the three
            // constants throws.
            switch (viewType) {
                case TYPE_CLASSIFIED:
                    holder = new ClassifiedViewHolder(ClassifiedHomeItemViewBinding.inflate(inflater, parent, false));
                    break;
                case TYPE_CATEGORY:
                    View categoryView = inflater.inflate(R.layout.category_featured, parent, false);
                    holder = new CategoriesViewHolder(categoryView);
                    break;
                case TYPE_LOADING:
                    View loadingView = inflater.inflate(R.layout.loading_view, parent, false);
                    holder = new LoadingViewHolder(loadingView);
                    break;
                default:
                    throw new UnknownError("Unknown view type " + viewType);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);

            switch (viewType) {
                case TYPE_CATEGORY:
                    final FeaturedCategoryWidget widget = ((CategoriesViewHolder) holder).widget;
                    widget.setData(mCategories, mMoreCategories);
                    widget.setOnFeaturedCategoryClickListener(mFeaturedCategoryListener);
                    widget.setColorTint(ContextCompat.getColor(widget.getContext(), R.color.classified));
                    // The header spans every column of the staggered grid. The cast requires the
                    // list to use a StaggeredGridLayoutManager.
                    StaggeredGridLayoutManager.LayoutParams lp =
                            (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    lp.setFullSpan(true);

                    break;

                case TYPE_CLASSIFIED:
                    // Skips the header row when there is one. For example, position 3 maps to
                    // classified 2 with categories, or to classified 3 without.
                    int index = position - (mCategories.isEmpty() ? 0 : 1);

                    final ClassifiedHomeItemViewBinding binding = ((ClassifiedViewHolder) holder).binding;
                    binding.setPos(position);
                    final Classified classified = mClassifieds.get(index);
                    binding.setClassified(classified);
                    // Rebound every time so the tap reports this row's classified, which the
                    // presenter turns into openClassifiedDetail.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mUserActionListener != null) {
                                mUserActionListener.onClassifiedClicked(classified, v);
                            }
                        }
                    });
                    break;

                case TYPE_LOADING:
                    // do nothing
                    break;
                default:
                    throw new IllegalArgumentException("Unknown view type at position " + position);
            }
        }

        @Override
        public int getItemCount() {
            // The spinner row is left out while no classifieds exist, so an empty list never shows
            // a lone spinner row.
            return mClassifieds.size()
                    + (mCategories.isEmpty() ? 0 : 1)
                    + ((mClassifieds.isEmpty() || !isLoading()) ? 0 : 1);
        }

        /**
         * Returns -1 with no classifieds. Otherwise it subtracts the category list size plus one,
         * so 3 categories and pos 6 give 2.
         */
        public int getClassifiedPosition(int pos) {
            return getClassifiedsCount() < 1 ? -1 : pos - getCategoryCount() - 1;
        }

        public ArrayList<Category> getCategories() {
            return mCategories;
        }

        int getCategoryCount() {
            ArrayList<Category> categories = getCategories();
            return categories != null ? categories.size() : 0;
        }

        /**
         * A null collection adds nothing but still triggers a redraw.
         */
        void addClassifieds(Collection<Classified> classifieds) {
            if (classifieds != null) {
                mClassifieds.addAll(classifieds);
            }
            notifyDataSetChanged();
        }


        void setFeaturedCategoryResult(FeaturedCategoryResult result) {
            // Clearing first makes a refresh replace the old categories instead of appending to
            // them.
            mCategories.clear();
            // The categories request may have failed, leaving no result
            if (result != null) {
                mCategories.addAll(result.getData());
                mMoreCategories = result.isMoreCategories();
            }
            notifyDataSetChanged();
        }

        int getClassifiedsCount() {
            return mClassifieds != null ? mClassifieds.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is counted with the spinner row included, so while loading it is
            // the spinner's slot. For example, with no categories, 4 classifieds and loading set,
            // the count is 5 and position 4 is the loading type.
            boolean lastItem = (((getItemCount() - 1) == position));

            return !mCategories.isEmpty() && position == 0 ? TYPE_CATEGORY :
                    !mClassifieds.isEmpty() && isLoading() && lastItem ? TYPE_LOADING : TYPE_CLASSIFIED;

        }

        public boolean isLoading() {
            return loading;
        }

        /**
         * A full redraw is needed because the row count changes by one whenever the flag flips
         * with classifieds present.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

    /**
     * Sizes the image once after its first layout: the height becomes three quarters of the width
     * and the weight becomes the width. For example, a width of 400 px gives a height of 300 px.
     * On API levels below 16 the listener stays registered and resizes on every layout pass.
     */
    private static class ClassifiedViewHolder extends RecyclerView.ViewHolder {
        final ClassifiedHomeItemViewBinding binding;
        final View imageView;

        ClassifiedViewHolder(ClassifiedHomeItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            imageView = itemView.findViewById(R.id.image);

            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // removeOnGlobalLayoutListener exists only from API 16 on, hence the
                        // version check.
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    llp.weight = imageView.getWidth();
                    llp.height = (int) (imageView.getWidth() * 3.0f / 4.0f);
                    imageView.setLayoutParams(llp);
                }
            });
        }
    }

    /**
     * Holds the inflated loading_view layout; the adapter binds nothing into it.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View loadingView) {
            super(loadingView);
        }
    }

    private static class CategoriesViewHolder extends RecyclerView.ViewHolder {

        final FeaturedCategoryWidget widget;

        CategoriesViewHolder(View view) {
            super(view);
            // The widget is looked up in the inflated category_featured layout, and the adapter
            // fills it on each bind.
            widget = view.findViewById(R.id.featured_category);
        }
    }

    /**
     * Classified cards get half the card spacing on each side, so two neighbouring cards are one
     * full spacing apart, plus a full spacing below. The header gets triple spacing on top. For
     * example, a spacing of 15 px gives 8 px per side (7.5 rounded up) and 45 px above the header.
     */
    private static class ClassifiedHomeItemDecoration extends RecyclerView.ItemDecoration {
        final int padding;
        final int centerPadding;
        final int categoryTopBottom;

        private ClassifiedHomeItemDecoration(Context context) {
            padding = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
            centerPadding = (int) Math.ceil(padding / 2f);
            categoryTopBottom = padding * 3;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

            // This tells whether row 0 is the categories row.
            boolean hasCategories = ClassifiedHomeAdapter.TYPE_CATEGORY == parent.getAdapter().getItemViewType(0);

            int pos = layoutManager.getPosition(view);
            layoutParams.getSpanIndex();
            int type = parent.getAdapter().getItemViewType(pos);

            // The loading row takes the same offsets as a classified card.
            if (type == ClassifiedHomeAdapter.TYPE_CATEGORY) {
                outRect.top = this.categoryTopBottom;
            } else {
                outRect.bottom = padding;
                outRect.right = centerPadding;
                outRect.left = centerPadding;
            }

            // First row of classifieds gets extra top space
            if (pos >= (hasCategories ? 1 : 0) && pos <= (hasCategories ? 2 : 1)) {
                outRect.top = categoryTopBottom;
            }
        }
    }
}
