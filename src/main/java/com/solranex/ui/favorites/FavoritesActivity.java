/*
 * Hosts the favorites list: it sets up the toolbar, a padded grid-spaced RecyclerView and
 * pull-to-refresh, then asks FavoritePresenter to load the current user's favorites. The presenter
 * calls back into this activity as its view, which switches the loading, error and empty states
 * and fills the list it shares with FavoriteAdapter. A long press starts a contextual action mode
 * for selecting rows. The remove action sends the selected favorite ids for deletion, shows a
 * blocking dialog, and reloads the list once deletion succeeds. Outside action mode, a click opens
 * the detail screen for the item's type.
 */
package com.solranex.ui.favorites;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActFavoriteBinding;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Article;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.ui.article.detail.ArticleDetailActivity;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends AppCompatActivity implements
        FavoriteContract.View,  SwipeRefreshLayout.OnRefreshListener,
        FavoriteAdapter.OnFavoriteItemClickListener {

    private ActFavoriteBinding mBinding;
    private FavoriteAdapter mAdapter;

    private FavoriteContract.UserActionListener userActionListener;

    private long userId;
    /**
     * Shared with the adapter as its backing list, so the adapter's clear() empties this list too.
     */
    private ArrayList<Module> mDataSet = new ArrayList<>();

    private ActionMode actionMode;

    /**
     * Non-null once a deletion has started; the deletion callbacks use it to tell that a dialog
     * was shown.
     */
    private ProgressDialog mDeletingFavorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.act_favorite);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CharSequence title = getIntent().getCharSequenceExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        mBinding.emptyViewLayout.emptyButton.setOnClickListener(onClickHomePage());

        // The presenter has to exist before loadFavorites is called at the end of onCreate.
        userActionListener = new FavoritePresenter(new ServiceCreatorImpl().getService(), this);

        mAdapter = new FavoriteAdapter(mDataSet, this);

        final int space = getResources().getDimensionPixelSize(R.dimen.card_space_vertical);
        int padding = space / 2;

        mBinding.favoritesRecyclerView.addItemDecoration(new GridSpaceItemDecoration(space));
        mBinding.favoritesRecyclerView.setPadding(padding, padding, padding, padding);
        mBinding.favoritesRecyclerView.setAdapter(mAdapter);

        mBinding.contentView.setOnRefreshListener(this);

        // Read once here and reused for refresh, reload and deletion.
        userId = UserProfile.getCurrent(this).getId();

        userActionListener.loadFavorites(userId);
    }

    @Override
    public void setData(ArrayList<Module> data) {
        // Selections are kept by position, so they must not outlive the rows.
        if (actionMode != null) {
            actionMode.finish();
        }
        // Appends; the list is empty at this point because showIntermittentProgress(false) cleared
        // the adapter, and so this list, just before the presenter calls setData.
        mDataSet.addAll(data);
        mAdapter.notifyDataSetChanged();
        mBinding.favoritesRecyclerView.setAdapter(mAdapter);

        if (mDataSet == null || mDataSet.isEmpty()){
            mBinding.emptyViewLayout.emptyFavorites.setVisibility(View.VISIBLE);
        } else {
            mBinding.emptyViewLayout.emptyFavorites.setVisibility(View.GONE);
        }

    }

    @Override
    public void showIntermittentProgress(boolean active) {
        mBinding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        mBinding.errorView.errorView.setVisibility(View.GONE);
        mBinding.emptyViewLayout.emptyFavorites.setVisibility(View.GONE);
        // Clears the list both when a load starts and when it ends, so stale rows never sit beside
        // the loading or error view.
        mAdapter.clear();
    }

    @Override
    public void showError() {
        mBinding.errorView.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Stops the swipe spinner at once; the loading view shown through showIntermittentProgress
        // shows progress instead.
        mBinding.contentView.setRefreshing(false);
        userActionListener.refresh(userId);
    }

    @Override
    public void onItemClickFavorite(int listPosition, Module module) {
        if(actionMode != null) {
            // NO_POSITION is -1 and must not become a selection key.
            if (listPosition == RecyclerView.NO_POSITION) {
                return;
            }
            mAdapter.setSelectedItem(listPosition, !mAdapter.isSelectedItem(listPosition));
            // Refreshes the count subtitle; if the toggle left nothing selected, this ends action
            // mode.
            updateActionModeTitle();
        } else {
            if (module instanceof Listing) {
                Intent intent = new Intent(this, ListingDetailActivity.class);
                intent.putExtra("listing", module);
                startActivity(intent);
            } else if (module instanceof Event) {
                Intent intent = new Intent(this, EventDetailActivity.class);
                intent.putExtra("event", module);
                startActivity(intent);
            } else if (module instanceof Classified) {
                Intent intent = new Intent(this, ClassifiedDetailActivity.class);
                intent.putExtra("classified", module);
                startActivity(intent);
            } else if (module instanceof Article) {
                Intent intent = new Intent(this, ArticleDetailActivity.class);
                intent.putExtra("article", module);
                startActivity(intent);
            }
        }
    }



    @Override
    public void onLongItemClickFavorite(int listPosition, Module module) {
        if (listPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // Only the first long press starts selection; later ones are ignored while it is active,
        // and plain clicks then toggle rows.
        if(actionMode == null) {
            actionMode = startSupportActionMode(getActionModeCallback());
            mAdapter.setSelectedItem(listPosition, true);
            updateActionModeTitle();
        }
    }

    private View.OnClickListener onClickHomePage() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent( FavoritesActivity.this, HomeActivity.class );
                startActivity(it);
            }
        };
    }

    @Override
    public void showFavoritesDeletionLoading() {
        // Not cancelable, so the screen stays blocked until the delete result arrives.
        mDeletingFavorites = ProgressDialog.show(this, null,
                getString(R.string.deleting_favorites), true, false);
    }

    @Override
    public void showFavoritesDeletionError() {
        // Does nothing if no deletion dialog was shown.
        if (mDeletingFavorites == null) {
            return;
        }
        mDeletingFavorites.dismiss();
        Toast.makeText(this, getString(R.string.error_deleting_favorites), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
   public void onFavoritesDeletionSuccess() {
        if (mDeletingFavorites == null) {
            return;
        }
        mDeletingFavorites.dismiss();

        // Empties the list before reloading, so removed favorites disappear even if the reload
        // fails.
        mAdapter.clear();
        userActionListener.loadFavorites(userId);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it does not outlive the activity's window.
        if (mDeletingFavorites != null) {
            mDeletingFavorites.dismiss();
            mDeletingFavorites = null;
        }
        super.onDestroy();
    }

    private ActionMode.Callback getActionModeCallback() {
        return new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                getMenuInflater().inflate(R.menu.favorite_context_actionbar, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_remove:
                        Long[] ids = mAdapter.getCheckedItemIds();

                        // ids is null when nothing is selected; the action then does nothing and
                        // action mode stays open.
                        if(ids != null) {
                            userActionListener.deleteFavorites(userId, ids);
                            mAdapter.clearSelection();
                            // Finishing runs onDestroyActionMode, which clears actionMode so the
                            // next long press can start selection again.
                            actionMode.finish();
                        }
                        break;
                }

                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Reset here because the mode can also end through the back button or its close
                // control, not only through the remove action.
                actionMode = null;
                mAdapter.clearSelection();
            }
        };
    }

    private void updateActionModeTitle(){
        if(actionMode != null) {
            actionMode.setTitle(getString(R.string.select_itens));
            actionMode.setSubtitle(null);
            // Only the count of selected ids is used: for example, 3 selected passes quantity 3
            // and the number 3 to getQuantityString for the subtitle.
            Long[] ids = mAdapter.getCheckedItemIds();
            List<Long> newIds = new ArrayList<>();

            if (ids != null && ids.length > 0) {
                for (Long id : ids) {
                    newIds.add(id);
                }
                actionMode.setSubtitle(getResources().getQuantityString(R.plurals.itens_selecteds,
                        newIds.size(), newIds.size()));

            } else {
                actionMode.finish();
            }
        }
    }

}
