/*
 * Adapts a list of categories to single-line rows, optionally headed by a view-all row. When the
 * view-all flag is on, position 0 is that extra row and each later position maps to category index
 * position minus one, so getItemCount, getItemViewType and getCategoryPosition all read the same
 * flag. Each row is bound with a Category, or null for view-all, and reports taps with that same
 * value. Rows whose category has children show a trailing chevron.
 */
package com.solranex.ui.category;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.model.Category;

import java.util.ArrayList;

final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_VIEW_ALL = 1;

    private ArrayList<Category> categories;
    private OnItemClickListener onItemClickListener;
    /**
     * A change takes effect only at the next notifyDataSetChanged, because the adapter never
     * notifies by itself.
     */
    private boolean viewAllCategories;

    private boolean isViewAllCategories() {
        return viewAllCategories;
    }

    void setViewAllCategories(boolean viewAllCategories) {
        this.viewAllCategories = viewAllCategories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1,
                parent, false);
        return new CategoryViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        // Example: with view-all on and three categories, positions 0 to 3 bind null, then indexes
        // 0, 1 and 2.
        final Category category = getItemViewType(position) == TYPE_CATEGORY ? categories.get(getCategoryPosition
                (position)):null;
        holder.setCategory(category);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The holder's current adapter position is read at click time, while the
                    // category is the one captured when the row was bound.
                    onItemClickListener.onItemClicked(holder.getAdapterPosition(), category);
                }
            }
        });
    }

    private int getCategoryPosition(int position) {
        return viewAllCategories ? position - 1:position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero categories, so with view-all on there is still one row.
        int items = categories != null ? categories.size():0;
        return isViewAllCategories() ? items + 1:items;
    }

    @Override
    public int getItemViewType(int position) {
        return viewAllCategories && position == 0 ? TYPE_VIEW_ALL:TYPE_CATEGORY;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextView;
        private final Drawable mChevron;

        CategoryViewHolder(View itemView) {
            super(itemView);

            mTextView = itemView.findViewById(android.R.id.text1);
            // Loaded once per holder and reused on every bind.
            mChevron = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_chevron_right);
        }

        void setCategory(Category category) {
            if (category != null) {
                mTextView.setText(category.getTitle());
            } else {
                mTextView.setText(R.string.view_all);
            }

            // Uses the same leaf test as the activity's click handler, so the chevron appears only
            // on rows that open a deeper level.
            if (category == null || category.getChildren() == null || category.getChildren().isEmpty()) {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mTextView, null, null, null, null);
            } else {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(mTextView, null, null, mChevron, null);
            }
        }
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    /**
     * Keeps the given reference as is; callers must call notifyDataSetChanged afterwards for the
     * rows to update.
     */
    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, Category category);
    }
}
