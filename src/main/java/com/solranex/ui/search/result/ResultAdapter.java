/*
 * Adapter for the result list: it picks a row layout and binding for each module subtype and can
 * add one loading row after the items. It keeps the list it was given, not a copy, so the owner of
 * that list must call a notify method after changing it. Binding sets the module and, for
 * listings, deals, classifieds and events, the user's location as binding variables. Row clicks
 * reach the registered listener with the row's current position.
 */
package com.solranex.ui.search.result;

import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.ResultArticleItemViewBinding;
import com.solranex.databinding.ResultBlogItemViewBinding;
import com.solranex.databinding.ResultClassifiedItemViewBinding;
import com.solranex.databinding.ResultDealItemViewBinding;
import com.solranex.databinding.ResultEventItemViewBinding;
import com.solranex.databinding.ResultListingItemViewBinding;
import com.solranex.model.module.Article;
import com.solranex.model.module.Blog;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ModuleViewHolder<?>> {

    public interface OnResultItemClickListener {
        void onResultItemClicked(int position, Module module, View view);
    }

    /**
     * getItemViewType returns these ids and onCreateViewHolder switches on them, so each id needs
     * its own case there.
     */
    private static final int LISTING_VIEW_TYPE = 0;
    private static final int DEAL_VIEW_TYPE = 1;
    private static final int CLASSIFIED_VIEW_TYPE = 2;
    private static final int EVENT_VIEW_TYPE = 3;
    private static final int BLOG_VIEW_TYPE = 4;
    private static final int ARTICLE_VIEW_TYPE = 5;
    private static final int LOADING_VIEW_TYPE = 6;

    private final ArrayList<Module> mDataSet;

    private Location mUserLocation;
    private OnResultItemClickListener mListener;
    /**
     * While true, getItemCount reports one extra row after the data for the loading indicator.
     */
    private boolean loading;

    public ResultAdapter(ArrayList<Module> dataSet) {
        mDataSet = dataSet;
    }

    public void setOnResultItemClickListener(OnResultItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ModuleViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ModuleViewHolder<?> holder;
        switch (viewType) {
            case LISTING_VIEW_TYPE:
                holder = new ListingViewHolder(ResultListingItemViewBinding.inflate(inflater, parent, false));
                break;
            case DEAL_VIEW_TYPE:
                holder = new DealViewHolder(ResultDealItemViewBinding.inflate(inflater, parent, false));
                break;
            case CLASSIFIED_VIEW_TYPE:
                holder = new ClassifiedViewHolder(ResultClassifiedItemViewBinding.inflate(inflater, parent, false));
                break;
            case EVENT_VIEW_TYPE:
                holder = new EventViewHolder(ResultEventItemViewBinding.inflate(inflater, parent, false));
                break;
            case BLOG_VIEW_TYPE:
                holder = new BlogViewHolder(ResultBlogItemViewBinding.inflate(inflater, parent, false));
                break;
            case ARTICLE_VIEW_TYPE:
                holder = new ArticleViewHolder(ResultArticleItemViewBinding.inflate(inflater, parent, false));
                break;
            case LOADING_VIEW_TYPE:
                holder = new LoadingViewHolder(inflater.inflate(R.layout.loading_view, parent, false));
                break;
            default:
                // An unmatched type fails at once with an Error instead of returning a null
                // holder.
                throw new UnknownError("Unknown view holder to view type: " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final ModuleViewHolder<?> holder, int position) {
        // The loading row sits at position mDataSet.size() and has no module behind it, so getItem
        // must not be called for it.
        if (getItemViewType(position) == LOADING_VIEW_TYPE) {
            return;
        }
        // Holders without a binding have nothing to fill, and they get no click listener either.
        if (holder.binding == null) {
            return;
        }
        final Module module = getItem(position);
        // Data binding variable ids of the item layouts
        if (module instanceof Listing) {
            holder.binding.setVariable(27, module);
            holder.binding.setVariable(44, mUserLocation);
        } else if (module instanceof Deal) {
            holder.binding.setVariable(12, module);
            holder.binding.setVariable(44, mUserLocation);
        } else if (module instanceof Classified) {
            holder.binding.setVariable(9, module);
            holder.binding.setVariable(44, mUserLocation);
        } else if (module instanceof Event) {
            holder.binding.setVariable(13, module);
            holder.binding.setVariable(44, mUserLocation);
        } else if (module instanceof Article) {
            holder.binding.setVariable(3, module);
        } else if (module instanceof Blog) {
            holder.binding.setVariable(6, module);
        }
        // Applies the variables now rather than on the next frame, so a recycled row never briefly
        // shows the previous item's data.
        holder.binding.executePendingBindings();

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // getAdapterPosition is read at click time, so the position follows later
                    // inserts and removals, while the module is the one bound here.
                    mListener.onResultItemClicked(holder.getAdapterPosition(), module, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataSet == null ? 0 : mDataSet.size() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The last row is the loading row only while loading: 10 items with loading on give a
        // count of 11, so position 10 gets LOADING_VIEW_TYPE.
        if (position + 1 == getItemCount() && loading) {
            viewType = LOADING_VIEW_TYPE;
        } else {
            Module module = mDataSet.get(position);
            if (module instanceof Listing) {
                viewType = LISTING_VIEW_TYPE;
            } else if (module instanceof Deal) {
                viewType = DEAL_VIEW_TYPE;
            } else if (module instanceof Classified) {
                viewType = CLASSIFIED_VIEW_TYPE;
            } else if (module instanceof Blog) {
                viewType = BLOG_VIEW_TYPE;
            } else if (module instanceof Event) {
                viewType = EVENT_VIEW_TYPE;
            } else if (module instanceof Article) {
                viewType = ARTICLE_VIEW_TYPE;
            } else {
                // Any other Module subtype throws, so a new subtype needs a branch here, a holder
                // in onCreateViewHolder and a binding branch.
                throw new UnknownError("Unknown type of item at " + position);
            }
        }
        return viewType;
    }

    public void setUserLocation(Location userLocation) {
        mUserLocation = userLocation;
        // The location feeds every row's binding, so all rows are rebound.
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Adding or removing the loading row changes the item count, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    public Module getItem(int position) {
        return mDataSet.get(position);
    }

}
