/*
 * Shows a user's favorites in a RecyclerView, choosing one of four item layouts from each module's
 * runtime type, with an optional trailing loading row and a multi-selection keyed by position. The
 * list passed to the constructor is used in place, so adds and clears here change the caller's
 * list too. Bound rows forward clicks and long clicks to the listener, which decides whether to
 * open or select an item. getCheckedItemIds then maps the selected positions to favorite ids for
 * deletion. Every change calls notifyDataSetChanged, which redraws all rows.
 */
package com.solranex.ui.favorites;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.FavoriteArticleItemViewBinding;
import com.solranex.databinding.FavoriteClassifiedItemViewBinding;
import com.solranex.databinding.FavoriteEventItemViewBinding;
import com.solranex.databinding.FavoriteListingItemViewBinding;
import com.solranex.model.module.Article;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<ModuleViewHolder<?>> {

    private final ArrayList<Module> mDataSet;

    /**
     * View type values for each module type and for the loading row; getItemViewType and
     * onCreateViewHolder must agree on them.
     */
    private static final int LISTING_VIEW_TYPE = 0;
    private static final int CLASSIFIED_VIEW_TYPE = 2;
    private static final int EVENT_VIEW_TYPE = 3;
    private static final int ARTICLE_VIEW_TYPE = 5;

    private static final int LOADING_VIEW_TYPE = 6;

    /**
     * Selection is keyed by adapter position, not by item, so it only holds while the rows keep
     * their order. Unselecting stores false rather than removing the key.
     */
    private final SparseBooleanArray mSelectedItems = new SparseBooleanArray();

    /**
     * When true, getItemCount reports one extra row at the end for the loading view.
     */
    private boolean loading;

    private OnFavoriteItemClickListener onFavoriteItemClickListener;

    public FavoriteAdapter(ArrayList<Module> dataset,
            OnFavoriteItemClickListener onFavoriteItemClickListener) {
        mDataSet = dataset;
        this.onFavoriteItemClickListener = onFavoriteItemClickListener;
    }

    public interface OnFavoriteItemClickListener {

        void onItemClickFavorite(int position, Module module);

        void onLongItemClickFavorite(int position, Module module);

    }

    public void setSelectedItem(int position, boolean selected) {
        mSelectedItems.put(position, selected);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        mSelectedItems.clear();
        notifyDataSetChanged();
    }

    public boolean isSelectedItem(int position) {
        // Positions never put into the array read as false.
        return mSelectedItems.get(position);
    }

    /**
     * Walks the selected positions in ascending key order, keeps those still set to true, and
     * converts each to its favorite id through getId. It returns null, not an empty array, when
     * nothing is selected. For example, selections {1:true, 4:false, 6:true} give the ids of rows
     * 1 and 6.
     */
    public Long[] getCheckedItemIds() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < mSelectedItems.size(); i++) {
            if (mSelectedItems.valueAt(i)) {
                ids.add(getId(mSelectedItems.keyAt(i)));
            }
        }

        Long[] result = null;
        if (!ids.isEmpty()) {
            result = new Long[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                result[i] = ids.get(i);
            }
        }
        return result;
    }

    public long getId(int position) {
        // Stays 0 for a module of any other type.
        long favoriteId = 0;
        if (mDataSet.get(position) instanceof Listing) {
            Listing listing = (Listing) mDataSet.get(position);
            favoriteId = listing.getFavoriteId();
        } else if (mDataSet.get(position) instanceof Classified) {
            Classified classified = (Classified) mDataSet.get(position);
            favoriteId = classified.getFavoriteId();
        } else if (mDataSet.get(position) instanceof Event) {
            Event event = (Event) mDataSet.get(position);
            favoriteId = event.getFavoriteId();
        } else if (mDataSet.get(position) instanceof Article) {
            Article article = (Article) mDataSet.get(position);
            favoriteId = article.getFavoriteId();
        }
        return favoriteId;
    }

    @Override
    public ModuleViewHolder<?> onCreateViewHolder(final ViewGroup parent, int viewType) {
        ModuleViewHolder holder;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case LISTING_VIEW_TYPE:
                holder = new ListingViewHolder(FavoriteListingItemViewBinding.inflate(inflater,
                        parent, false));
                break;
            case CLASSIFIED_VIEW_TYPE:
                holder = new ClassifiedViewHolder(FavoriteClassifiedItemViewBinding.inflate(inflater,
                        parent, false));
                break;
            case EVENT_VIEW_TYPE:
                holder = new EventViewHolder(FavoriteEventItemViewBinding.inflate(inflater, parent,
                        false));
                break;
            case ARTICLE_VIEW_TYPE:
                holder = new ArticleViewHolder(FavoriteArticleItemViewBinding.inflate(inflater,
                        parent, false));
                break;
            case LOADING_VIEW_TYPE:
                final View loadingView = inflater.inflate(R.layout.loading_view, parent, false);
                holder = new LoadingViewHolder(loadingView);
                break;
            default:
                // Reached only if getItemViewType returns a value that is not handled here.
                throw new UnknownError("Unknown view holder to view type: " + viewType);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(final ModuleViewHolder<?> holder, int position) {

        // The loading row has no module behind its position, and a holder without a binding has
        // nothing to fill.
        if (getItemViewType(position) != LOADING_VIEW_TYPE && holder.binding != null) {
            final Module module = getItem(position);

            // Data binding variable ids of the item layouts
            if (module instanceof Listing) {
                holder.binding.setVariable(27, module);
            } else if (module instanceof Classified) {
                holder.binding.setVariable(9, module);
            } else if (module instanceof Event) {
                holder.binding.setVariable(13, module);
            } else if (module instanceof Article) {
                holder.binding.setVariable(3, module);
            }

            // Passes the row's selected flag to the layout so it can draw the checked state;
            // unknown positions pass false.
            holder.binding.setVariable(8, mSelectedItems.get(position));
            holder.binding.executePendingBindings();

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows later moves and can be RecyclerView.NO_POSITION, which the listener
                    // has to check.
                    if (onFavoriteItemClickListener != null)
                        onFavoriteItemClickListener.onItemClickFavorite(holder.getAdapterPosition(),
                                module);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onFavoriteItemClickListener != null)
                        onFavoriteItemClickListener.onLongItemClickFavorite(holder.getAdapterPosition(),
                                module);
                    // Returning true consumes the long press, so the normal click does not also
                    // fire.
                    return true;
                }
            });

        }

    }

    public void addFavorites(ArrayList<Module> favorites) {
        this.mDataSet.addAll(favorites);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;

        if (mDataSet != null) {
            // For example, 5 favorites while loading gives 6 rows, and the last one is the loading
            // view.
            itemCount = mDataSet.size() + (loading ? 1 : 0);
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;

        // The last row is the loading row only while loading is true; otherwise every position
        // maps into mDataSet.
        if (position + 1 == getItemCount() && loading) {
            itemViewType = LOADING_VIEW_TYPE;
        } else {
            Module module = mDataSet.get(position);
            if (module instanceof Listing) {
                itemViewType = LISTING_VIEW_TYPE;
            } else if (module instanceof Classified) {
                itemViewType = CLASSIFIED_VIEW_TYPE;
            } else if (module instanceof Event) {
                itemViewType = EVENT_VIEW_TYPE;
            } else if (module instanceof Article) {
                itemViewType = ARTICLE_VIEW_TYPE;
            } else {
                // A module type without a layout stops here instead of being bound to the wrong
                // row.
                throw new UnknownError("Unknown type of item at " + position);
            }
        }

        return itemViewType;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    public void clear() {
        // This also empties the caller's list, since mDataSet is the same list object.
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public Module getItem(int position) {
        return mDataSet.get(position);
    }
}
