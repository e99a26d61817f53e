/*
 * Adapts the loaded blog posts to RecyclerView rows, adding one extra loading row at the end while
 * a page load is running and the list is non-empty. Item counts and view types both come from
 * isLoadingAvailable, so the footer appears and disappears together with the loading flag. Clicks
 * on a post row are forwarded to the presenter with the clicked view.
 */
package com.solranex.ui.blog.home;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.BlogHomeItemViewBinding;
import com.solranex.model.module.Blog;

import java.util.ArrayList;
import java.util.Collection;

class BlogHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Blog> blogPosts = new ArrayList<>();
    /**
     * View type constants returned by getItemViewType and switched on in onCreateViewHolder; any
     * other value throws.
     */
    private static final int TYPE_LOADING = 0;
    private static final int TYPE_BLOG = 1;
    private BlogHomeContract.UserActionListener mUserActionListener;
    private boolean loading = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_LOADING:
                View itemView = inflater.inflate(R.layout.loading_view, parent, false);
                holder = new LoadingViewHolder(itemView);
                break;
            case TYPE_BLOG:
                holder = new BlogViewHolder(BlogHomeItemViewBinding.inflate(inflater, parent, false));
                break;
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind, so only post rows are filled.
        if (holder instanceof BlogViewHolder) {
            final Blog blog = blogPosts.get(position);

            BlogViewHolder blogViewHolder = (BlogViewHolder) holder;
            blogViewHolder.binding.setBlog(blog);
            // Binds immediately so the row shows the new post before the next frame rather than
            // after.
            blogViewHolder.binding.executePendingBindings();

            // The listener captures this row's post, so rebinding a recycled holder replaces it
            // with the new post.
            blogViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mUserActionListener != null) {
                        mUserActionListener.onPostItemClicked(blog, view);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 posts and loading set, getItemCount is 4, so position 3 is the footer and
        // positions 0 to 2 are posts.
        boolean lastPosition = position + 1 == getItemCount();
        if (lastPosition && isLoadingAvailable()) {
            return TYPE_LOADING;
        } else {
            return TYPE_BLOG;
        }
    }

    private boolean isLoadingAvailable() {
        // No footer on an empty list, so the first page's progress is shown only by the activity's
        // loader.
        return !blogPosts.isEmpty() && loading;
    }

    @Override
    public int getItemCount() {
        int size = blogPosts.size();
        if (isLoadingAvailable()) {
            size++;
        }
        return size;
    }

    public void addAll(Collection<Blog> blogPosts) {
        this.blogPosts.addAll(blogPosts);
        // Refreshes the whole list because the footer row may also change with the added posts.
        notifyDataSetChanged();
    }

    public void clear() {
        // No change notification here; the list is updated by the next addAll or setLoading call.
        blogPosts.clear();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    void setUserActionListener(BlogHomeContract.UserActionListener userActionListener) {
        mUserActionListener = userActionListener;
    }

    public ArrayList<Blog> getBlogPosts() {
        return blogPosts;
    }

    public int getBlogCount() {
        return blogPosts.size();
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }


    private class BlogViewHolder extends RecyclerView.ViewHolder {

        final BlogHomeItemViewBinding binding;

        private BlogViewHolder(BlogHomeItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            Drawable icon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_access_time_black_16dp );

            // Wrap the Drawable, so that we can change the tint
            icon = DrawableCompat.wrap(icon);
            DrawableCompat.setTint(icon.mutate(), ContextCompat.getColor(itemView.getContext(), R.color.blog));
            this.binding.publishDate.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
    }
}
