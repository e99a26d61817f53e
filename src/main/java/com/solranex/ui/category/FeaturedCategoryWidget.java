/*
 * Horizontal strip of featured categories that builds its own RecyclerView in code and adds it to
 * this frame. Data goes in through setData, which replaces the adapter's list, refreshes every row
 * and makes the widget visible, with an optional trailing more row. Taps on a category or on the
 * more row go to the one registered listener. setColorTint recolours the background of each
 * category image and rebinds the rows.
 */
package com.solranex.ui.category;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solranex.R;
import com.solranex.databinding.CategoryRoundedItemViewBinding;
import com.solranex.model.Category;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collection;

public class FeaturedCategoryWidget extends FrameLayout {
    /**
     * Module names offered to callers; nothing in this class reads them.
     */
    public static final String MODULE_ARTICLE = "article";
    public static final String MODULE_BLOG = "blog";
    public static final String MODULE_CLASSIFIED = "classified";
    public static final String MODULE_DEAL = "deal";
    public static final String MODULE_EVENT = "event";
    public static final String MODULE_LISTING = "listing";

    /**
     * Created with the widget, so setters called right after construction already reach a live
     * adapter.
     */
    private final CategoriesAdapter mAdapter = new CategoriesAdapter();
    private RecyclerView mRecyclerView;

    public FeaturedCategoryWidget(Context context) {
        this(context, null);
    }

    public FeaturedCategoryWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeaturedCategoryWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.category_space);
        int space = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);

        // The list is built with the same attributes and default style as this frame, so
        // attributes given to the widget in XML also reach the list.
        mRecyclerView = new RecyclerView(context, attrs, defStyleAttr);
        mRecyclerView.setAdapter(mAdapter);
        // Scrolling of this list is not passed on to a nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(horizontalSpace, space));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        addView(mRecyclerView);
    }

    public void setColorTint(@ColorInt int color) {
        mAdapter.setColorTint(color);
    }

    /**
     * Category rows come first in data order, and an optional more row always sits last.
     */
    private static class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_CATEGORY = 0;
        private static final int TYPE_MORE = 1;
        private final ArrayList<Category> data = new ArrayList<>();
        /**
         * Stays 0 until setColorTint is called and is applied on every bind.
         */
        private  @ColorInt
        int colorTint;
        private OnFeaturedCategoryClickListener mListener;

        /**
         * When true, getItemCount adds one final row that opens more categories.
         */
        private boolean mMoreCategories;

        void setColorTint(@ColorInt int colorTint) {
            this.colorTint = colorTint;
            // Rebinds every row so that items already on screen take the new tint.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            RecyclerView.ViewHolder holder;

            // getItemViewType returns only these two types, so the default branch is reached only
            // on a mismatch.
            switch (viewType) {
                case TYPE_CATEGORY:
                    CategoryRoundedItemViewBinding binding = CategoryRoundedItemViewBinding.inflate(inflater,
                            parent, false);
                    holder = new CategoryViewHolder(binding);
                    break;
                case TYPE_MORE:
                    View view = inflater.inflate(R.layout.category_rounded_more_view, parent, false);
                    holder = new MoreViewHolder(view);
                    break;
                default:
                    throw new IllegalArgumentException("View holder type unknown. " + viewType);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case TYPE_CATEGORY:
                    final CategoryRoundedItemViewBinding binding = ((CategoryViewHolder) holder).binding;
                    // Position indexes data directly because the more row, when present, is last,
                    // so every category row has a position below data.size().
                    final Category category = data.get(position);
                    binding.setCategory(category);
                    binding.executePendingBindings();
                    binding.image.setSupportBackgroundTintList(ColorStateList.valueOf(colorTint));
                    // The category is captured per bind, but mListener is read at click time, so a
                    // listener set after binding still receives taps.
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onFeaturedCategoryClicked(category);
                            }
                        }
                    });
                    break;
                case TYPE_MORE:
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onMoreCategoryClicked();
                            }
                        }
                    });
            }
        }

        public void setOnFeaturedCategoryClickListener(OnFeaturedCategoryClickListener listener) {
            mListener = listener;
        }

        private boolean isLastPosition(int position) {
            // Example: three categories plus the more row give a count of 4, and position 3 is
            // last.
            return position + 1 == getItemCount();
        }

        @Override
        public int getItemCount() {
            int size = data.size();
            return size + (mMoreCategories ? 1 : 0);
        }

        /**
         * Copies the items into its own list, so later changes to the caller's collection leave
         * the adapter unchanged. It does not notify; the widget's setData does that.
         */
        void setData(Collection<Category> categories, boolean moreCategories) {
            data.clear();
            data.addAll(categories);
            mMoreCategories = moreCategories;
        }

        @Override
        public int getItemViewType(int position) {
            return mMoreCategories && isLastPosition(position) ? TYPE_MORE : TYPE_CATEGORY;
        }
    }

    private static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final CategoryRoundedItemViewBinding binding;

        CategoryViewHolder(CategoryRoundedItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class MoreViewHolder extends RecyclerView.ViewHolder {

        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces the content, refreshes every row and makes the widget visible, so a caller can keep
     * it hidden until data arrives.
     */
    public void setData(@NonNull ArrayList<Category> categories, boolean moreCategories) {
        mAdapter.setData(categories, moreCategories);
        mAdapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    public void setOnFeaturedCategoryClickListener(OnFeaturedCategoryClickListener listener) {
        mAdapter.setOnFeaturedCategoryClickListener(listener);
    }

    /**
     * One listener serves both row kinds, and setting a new one replaces the previous.
     */
    public interface OnFeaturedCategoryClickListener {
        void onFeaturedCategoryClicked(Category category);
        void onMoreCategoryClicked();
    }
}
