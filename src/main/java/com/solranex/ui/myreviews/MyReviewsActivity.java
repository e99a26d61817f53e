/*
 * Lists the current user's reviews and lets the user select several by long-press to delete them
 * through an action mode. MyReviewsPresenter loads and deletes the reviews and calls back setData,
 * the progress and error methods, and the deletion callbacks. MyReviewsAdapter keeps the selection
 * state and reports clicks back to this activity. A long press starts mDeleteMode and checks the
 * item, and later taps toggle checks. The delete action sends the checked ids to the presenter and
 * ends the mode, and a successful deletion reloads the list.
 */
package com.solranex.ui.myreviews;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActMyreviewsBinding;
import com.solranex.model.Review;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Module;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.widget.VerticalSpaceItemDecoration;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class MyReviewsActivity extends AppCompatActivity implements MyReviewsContract.View, SwipeRefreshLayout.OnRefreshListener, MyReviewsAdapter.OnMyReviewClickListener {

    private MyReviewsContract.UserActionListener userActionListener;
    private MyReviewsAdapter mAdapter;
    private ActionMode mActionMode;
    /**
     * Stays 0 when no profile exists, because onCreate then finishes instead of assigning it.
     */
    private long mUserId;
    private ActMyreviewsBinding binding;
    /**
     * Non-null only while a deletion is running and the activity is alive; the deletion callbacks
     * use null to skip replies.
     */
    private ProgressDialog mDeletingReviews;
    private NavigationHelper mNavHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_myreviews);
        mNavHelper = new NavigationHelper(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CharSequence title = getIntent().getCharSequenceExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        userActionListener = new MyReviewsPresenter(new ServiceCreatorImpl().getService(), this);
        // The empty view's button opens HomeActivity without finishing this screen.
        binding.emptyView.emptyButton.setOnClickListener(onClickHomePage());

        int space = getResources().getDimensionPixelSize(R.dimen.card_space_vertical);
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(space, space));

        mAdapter = new MyReviewsAdapter();
        // The adapter is attached to the RecyclerView only in setData, so the list stays without
        // an adapter until the first data arrives.
        mAdapter.setOnMyReviewClickListener(this);

        UserProfile profile = UserProfile.getCurrent(this);
        if(profile == null) {
            finish();
        } else {
            mUserId = profile.getId();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.contentView.setOnRefreshListener(this);
        // The refresh listener and the first load run after onCreate has set mUserId.
        userActionListener.loadReviews(mUserId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While selecting, the Up button only ends the action mode and does not navigate away.
        if (item.getItemId() == android.R.id.home && mActionMode != null) {
            mActionMode.finish();
        } else if (!mNavHelper.onOptionsItemSelected(item) && !super.onOptionsItemSelected(item)) {
                return false;
        }
        return true;
    }

    @Override
    public void setData(@NonNull ArrayList<Review> data) {
        if (mActionMode != null) {
            // Ends any selection first, because the checked positions refer to the old list;
            // onDestroyActionMode clears them.
            mActionMode.finish();
        }
        // The adapter keeps this list object itself, so its clear() later empties the same list.
        mAdapter.setDataSet(data);
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
        if(data.isEmpty()) {
            binding.emptyView.emptyReviews.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.emptyReviews.setVisibility(View.GONE);
        }
    }

    @Override
    public void showIntermittentProgress(boolean active) {
        // Error and empty views are hidden both when progress starts and when it stops; setData or
        // showError shows them again as needed.
        binding.errorView.errorView.setVisibility(View.GONE);
        binding.emptyView.emptyReviews.setVisibility(View.GONE);
        binding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError() {
        binding.errorView.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReviewsDeletionSuccess() {
        // The dialog is gone once onDestroy has run; the reply is then dropped.
        if (mDeletingReviews == null) {
            return;
        }
        mDeletingReviews.dismiss();
        // The list is emptied before the reload so the deleted reviews disappear at once.
        mAdapter.clear();
        userActionListener.loadReviews(mUserId);
    }

    @Override
    public void showReviewsDeletionLoading() {
        // The dialog is indeterminate and cannot be cancelled, so it stays up until a deletion
        // callback dismisses it.
        mDeletingReviews = ProgressDialog.show(this, null, getString(R.string.deleting_reviews), true, false);
    }

    @Override
    public void showReviewsDeletionError() {
        if (mDeletingReviews == null) {
            return;
        }
        mDeletingReviews.dismiss();
        Toast.makeText(this, getString(R.string.error_deleting_reviews), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (mDeletingReviews != null) {
            // Dismissing here keeps the dialog window from outliving the activity, and clearing
            // the field makes the deletion callbacks return early.
            mDeletingReviews.dismiss();
            mDeletingReviews = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the presenter's refresh drives the loading view
        // instead.
        binding.contentView.setRefreshing(false);
        userActionListener.refresh(mUserId);
    }

    @Override
    public void onSingleClick(int position, long id) {
        // The adapter reports NO_POSITION for a holder whose item has been removed or is waiting
        // for layout, and such taps are ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // In selection mode a tap toggles the item's check, and the title update may end the mode
        // if nothing is left checked. Outside selection mode the tap opens the review's module,
        // and only when it has one.
        if (mAdapter.isSelectable()) {
            mAdapter.setItemChecked(position, !mAdapter.isItemChecked(position));
            updateActionModeTitle();
        } else {
            Review review = mAdapter.getItem(position);
            Module module = review.getModule();
            if (module != null) {
                IntentUtil.moduleDetail(this, module, null);
            }
        }
    }

    private View.OnClickListener onClickHomePage() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(MyReviewsActivity.this, HomeActivity.class);
                startActivity(it);
            }
        };
    }

    @Override
    public void onLongClick(int position, long id) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The callback's onCreateActionMode assigns mActionMode, which updateActionModeTitle needs
        // to set the count below.
        startSupportActionMode(mDeleteMode);
        mAdapter.setSelectable(true);
        mAdapter.setItemChecked(position, true);
        updateActionModeTitle();
    }

    private void updateActionModeTitle(){
        if(mActionMode != null && mAdapter.isSelectable()) {
            mActionMode.setTitle(getString(R.string.select_itens));
            mActionMode.setSubtitle(null);

            int checkedItemsCount = mAdapter.getCheckedItemsCount();
            // Unchecking the last item ends the mode. For example, with three checked the subtitle
            // shows the plural for 3, and after unchecking all three the mode finishes and the
            // choices are cleared.
            if(checkedItemsCount == 0){
                mActionMode.finish();
            } else {
                mActionMode.setSubtitle(getResources().getQuantityString(R.plurals.itens_selecteds, checkedItemsCount, checkedItemsCount));
            }
        }
    }

    private ActionMode.Callback mDeleteMode = new ActionMode.Callback() {
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            mAdapter.setSelectable(true);
            // Returning false tells the framework that the menu was not changed.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mAdapter.clearChoices();
            // With the field cleared, onOptionsItemSelected and updateActionModeTitle behave as if
            // no selection were active.
            mActionMode = null;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            getMenuInflater().inflate(R.menu.myreviews_selection, menu);
            mActionMode = mode;
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, final MenuItem item) {
            boolean result = false;
            switch (item.getItemId()) {
                case R.id.action_delete:
                    // The ids are read before clearChoices, which empties the positions they come
                    // from. The array is null when nothing is checked.
                    final Long[] ids = mAdapter.getCheckedItemIds();
                    userActionListener.deleteReviews(mUserId, ids);
                    mAdapter.clearChoices();
                    mActionMode.finish();
                    result = true;
                    break;
            }
            return result;
        }
    };
}
