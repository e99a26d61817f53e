/*
 * Flattens featured categories, a "more categories" tile, deals and an optional loading footer
 * into one RecyclerView list. Positions are laid out in order: categories occupy 0 to c-1, the
 * tile sits at c, deals follow from c+1, and the footer comes last. Every mutator calls
 * notifyDataSetChanged, so the view is rebuilt after each change. getItemViewType and the position
 * helpers map an adapter position to an index in the category or deal list, both when binding and
 * when a cell is tapped. Taps are passed to the user-action listener, which is the presenter.
 */
package com.solranex.ui.deal.home;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.DealCategoryHomeItemViewBinding;
import com.solranex.databinding.DealHomeItemViewBinding;
import com.solranex.databinding.DealMoreCategoriesViewBinding;
import com.solranex.model.Category;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.module.Deal;

import java.util.ArrayList;

class DealHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_LOADING = 0;
    private final static int TYPE_DEAL = 1;
    private final static int TYPE_CATEGORY = 2;
    private final static int TYPE_MORE_CATEGORIES = 3;
    /**
     * The column width in pixels, computed by the activity, is used to give category cards and
     * deal images a 4:3 height.
     */
    private final int colWidth;

    private boolean loading = false;
    private ArrayList<Deal> deals = new ArrayList<>();
    /**
     * When this is null the list has no category cells, but the tile is still counted.
     */
    private FeaturedCategoryResult categoryResult;
    private DealHomeContract.UserActionListener mUserActionListener;

    DealHomeAdapter(int colWidth) {
        this.colWidth = colWidth;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    void setFeaturedCategoryResult(FeaturedCategoryResult categoryResult) {
        this.categoryResult = categoryResult;
        notifyDataSetChanged();
    }

    void addDeals(ArrayList<Deal> deals) {
        // Appends without removing duplicates. Clearing is a separate step through removeAllDeals.
        this.deals.addAll(deals);
        notifyDataSetChanged();
    }

    void removeAllDeals() {
        deals.clear();
        notifyDataSetChanged();
    }

    void setUserActionListener(DealHomeContract.UserActionListener userActionListener) {
        mUserActionListener = userActionListener;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_LOADING:
                View loadingView = layoutInflater.inflate(R.layout.loading_view, parent, false);
                holder = new LoadingViewHolder(loadingView);
                break;
            case TYPE_DEAL:
                holder = new DealViewHolder(DealHomeItemViewBinding.inflate(layoutInflater, parent, false),
                        colWidth);
                break;
            case TYPE_CATEGORY:
                holder = new CategoryViewHolder(
                        DealCategoryHomeItemViewBinding.inflate(layoutInflater, parent, false),
                        colWidth);
                break;
            case TYPE_MORE_CATEGORIES:
                holder = new MoreCategoriesViewHolder(
                        DealMoreCategoriesViewBinding.inflate(layoutInflater, parent, false));
                break;
            default:
                // Only the four TYPE_ constants are ever returned by getItemViewType.
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
        return holder;
    }

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            // The category index equals the adapter position because categories occupy the first
            // positions.
            categoryViewHolder.binding.setCategory(getCategories().get(position));
            categoryViewHolder.binding.executePendingBindings();
        }
        else if (holder instanceof DealViewHolder) {
            DealViewHolder featuredViewHolder = (DealViewHolder) holder;
            featuredViewHolder.binding.setDeal(getDeals().get(getDealPosition(position)));
            featuredViewHolder.binding.executePendingBindings();
        }
        else if (holder instanceof MoreCategoriesViewHolder) {
            MoreCategoriesViewHolder moreCatHolder = (MoreCategoriesViewHolder) holder;
            moreCatHolder.binding.setHasMoreCategories(hasMoreCategory());

            // The tile spans both grid columns, and its height depends on whether the server
            // reported more categories.
            StaggeredGridLayoutManager.LayoutParams lp
                    = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
            if (!hasMoreCategory()) {
                lp.height = holder.itemView.getResources()
                        .getDimensionPixelSize(R.dimen.deal_no_has_more_category_height);
            }
            else {
                lp.height = holder.itemView.getResources()
                        .getDimensionPixelSize(R.dimen.deal_has_more_category_height);
            }
            holder.itemView.setLayoutParams(lp);
        }

        // The listener is attached again on every bind. It reads getAdapterPosition when the tap
        // happens, so the cell still resolves to the right item after later inserts have shifted
        // positions.
        if (!(holder instanceof LoadingViewHolder)) {
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (mUserActionListener != null) {
                        int viewType = getItemViewType(holder.getAdapterPosition());
                        if (viewType == TYPE_DEAL) {
                            int dealPosition = getDealPosition(holder.getAdapterPosition());
                            if (dealPosition != -1) {
                                Deal deal = deals.get(dealPosition);
                                mUserActionListener.onDealClicked(deal, view);
                            }
                        }
                        else if (viewType == TYPE_CATEGORY) {
                            int catPosition = getCategoryPosition(holder.getAdapterPosition());
                            if (catPosition != -1) {
                                Category category = getCategories().get(catPosition);
                                mUserActionListener.onSearchByCategory(category, view);
                            }
                        }
                        else if (viewType == TYPE_MORE_CATEGORIES) {
                            mUserActionListener.onBrowseByCategoryClicked();
                        }
                    }
                }
            });
        }
    }

    @Override public int getItemCount() {
        int size = 0;
        // The tile is always counted, so the list has at least one item even with no data. For
        // example, 4 categories, 10 deals and a load in progress give 4 + 1 + 10 + 1 = 16.
        size += getCategoryCount() + 1; // +1 is for more category view
        size += getDealCount();

        if (isLoading()) {
            size++;
        }

        return size;
    }

    public ArrayList<Category> getCategories() {
        return categoryResult != null ? categoryResult.getData() : null;
    }

    private int getCategoryCount() {
        ArrayList<Category> categories = getCategories();
        return categories != null ? categories.size() : 0;
    }

    private boolean hasMoreCategory() {
        return categoryResult != null && categoryResult.isMoreCategories();
    }

    public ArrayList<Deal> getDeals() {
        return deals;
    }

    /**
     * The deals list is created at construction and never replaced, so in practice this is just
     * its size.
     */
    int getDealCount() {
        return deals != null ? deals.size() : 0;
    }

    /**
     * The footer is counted only when deals already exist. A load with no deals relies on the
     * activity's full-screen loading view instead.
     */
    public boolean isLoading() {
        return loading && getDealCount() > 0;
    }

    /**
     * Example with 4 categories, 10 deals and loading: 16 items in all. Position 15 is the footer,
     * 0 to 3 are categories, 4 is the tile, and 5 to 14 map to deals 0 to 9. With no categories,
     * position 0 is the tile.
     */
    @Override public int getItemViewType(int position) {
        int type;
        if (isLoading() && position + 1 == getItemCount()) {
            type = TYPE_LOADING;
        }
        else {
            int categoriesCount = getCategoryCount();
            if (categoriesCount > 0 && position < categoriesCount) {
                type = TYPE_CATEGORY;
            }
            else if (position == categoriesCount) {
                type = TYPE_MORE_CATEGORIES;
            }
            else {
                int dealPosition = getDealPosition(position);
                if (dealPosition >= 0 && dealPosition < getDealCount()) {
                    type = TYPE_DEAL;
                }
                else {
                    throw new IllegalArgumentException("Unknown view type at position: " + position);
                }
            }
        }
        return type;
    }

    private int getDealPosition(int position) {
        // Returns -1 when there are no deals. Otherwise the categories and the tile are skipped,
        // so with 4 categories position 5 gives deal 0.
        return getDealCount() < 1 ? -1 : position - getCategoryCount() - 1;
    }

    private int getCategoryPosition(int position) {
        // Returns -1 when there are no categories. Otherwise the position is already the category
        // index.
        return getCategoryCount() < 1 ? -1 : position;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder {

        final DealCategoryHomeItemViewBinding binding;

        CategoryViewHolder(DealCategoryHomeItemViewBinding binding, int colWidth) {
            super(binding.getRoot());
            this.binding = binding;

            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // The whole card is set to a 4:3 ratio. A 518 px column gives ceil(388.5) = 389 px.
            params.height = (int) Math.ceil(colWidth * 3. / 4);
            itemView.setLayoutParams(params);
        }
    }

    private class DealViewHolder extends RecyclerView.ViewHolder {

        final DealHomeItemViewBinding binding;

        DealViewHolder(DealHomeItemViewBinding binding, int colWidth) {
            super(binding.getRoot());
            this.binding = binding;

            // Only the image is sized to 4:3 here. The rest of the deal card keeps its layout
            // height.
            ViewGroup.LayoutParams params = this.binding.imageView.getLayoutParams();
            params.height = (int) Math.ceil(colWidth * 3. / 4);
            this.binding.imageView.setLayoutParams(params);
        }
    }

    private class MoreCategoriesViewHolder extends RecyclerView.ViewHolder {

        final DealMoreCategoriesViewBinding binding;

        MoreCategoriesViewHolder(DealMoreCategoriesViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
