/*
 * Shows the current user's deals as a grid of cards, driven by MyDealsPresenter, which loads them
 * from the service and calls back into this activity to switch between the loading, content, empty
 * and error views. onCreate builds the presenter and adapter, binds the layout, then calls
 * onRefresh. onRefresh empties the adapter and asks the presenter for the user's deals, and a
 * successful reply is appended through setMyDeals. The nested adapter hands the presenter to each
 * item binding, so the item layout can report clicks back to it. The presenter then turns those
 * clicks into openDealDetail, copyTextToClipBoard or openHome calls here.
 */
package com.solranex.ui.mydeals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActMyDealsBinding;
import com.solranex.databinding.MyDealsItemViewBinding;
import com.solranex.model.MyDeal;
import com.solranex.model.MyDeals;
import com.solranex.model.UserProfile;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.deal.home.DealHomeActivity;

import java.util.ArrayList;
import java.util.Collection;

public class MyDealsActivity extends AppCompatActivity implements MyDealsContract.View, SwipeRefreshLayout.OnRefreshListener {
    private ActMyDealsBinding binding;
    private MyDealsAdapter mAdapter;
    private MyDealsPresenter mPresenter;
    private UserProfile mCurrentUser;
    private NavigationHelper mNavHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCurrentUser = UserProfile.getCurrent(this);
        // The presenter keeps this activity as its view until onDestroy calls unbind, and the same
        // presenter is given to the adapter as the item click handler.
        mPresenter = new MyDealsPresenter(new ServiceCreatorImpl().getService(), this);
        mAdapter = new MyDealsAdapter(mPresenter);

        binding = DataBindingUtil.setContentView(this, R.layout.act_my_deals);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CharSequence title = getIntent().getCharSequenceExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // The error view only ever shows this generic message, whether the server refused the
        // request or the network call failed.
        binding.errorView.errorView.setText(R.string.something_wrong);

        binding.emptyView.emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the presenter, which calls openHome back on this activity.
                mPresenter.onHomeClicked();
            }
        });

        mNavHelper = new NavigationHelper(this);

        binding.recyclerView.addItemDecoration(new MyDealsItemDecoration(this));
        binding.recyclerView.setAdapter(mAdapter);
        binding.swipeRefresh.setOnRefreshListener(this);
        // Starts the first load as soon as the views are wired, so the screen opens in the loading
        // state.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view reference and cancels the pending call before the views go
        // away, so a late reply does not touch a destroyed activity.
        mPresenter.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation helper gets the first chance at the item, and the default handling runs
        // only when it declines.
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // The list is emptied before the request because setMyDeals appends rather than replaces;
        // without this, a refresh would show the old deals twice.
        mAdapter.clear();
        // The swipe spinner is turned off at once; progress is shown by the separate loading view
        // that the presenter toggles instead.
        binding.swipeRefresh.setRefreshing(false);
        mPresenter.refreshMyDeals(mCurrentUser.getId());
    }

    @Override
    public void openDealDetail(@NonNull MyDeal myDeal, @NonNull View view) {
        Intent intent = new Intent(this, DealDetailActivity.class);
        // Only the deal wrapped by the MyDeal is passed on, under the "deal" extra that the detail
        // screen reads.
        intent.putExtra("deal", myDeal.getDeal());
        startActivity(intent);
    }

    @Override
    public void openHome() {
        Intent it = new Intent(this, DealHomeActivity.class);
        startActivity(it);
        // Finishing removes this screen from the back stack, so Back from home does not return
        // here.
        finish();
    }

    @Override
    public void copyTextToClipBoard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The same string serves as the clip label and as the toast text.
        ClipData clip = ClipData.newPlainText(getString(R.string.copied_text), text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, getString(R.string.copied_text), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setMyDeals(@Nullable MyDeals myDeals) {
        ArrayList<MyDeal> data = null;
        // A null reply body or a null data list adds nothing, so setContentVisible then falls
        // through to the empty view.
        if(myDeals != null) {
            data = myDeals.getData();
        }

        if(data != null) {
            mAdapter.addMyDeals(data);
        }
    }

    @Override
    public void setProgressIndicatorVisible(boolean active, boolean refreshing) {
        // Pull-to-refresh is disabled while a load is running; the refreshing flag does not change
        // anything here.
        binding.swipeRefresh.setEnabled(!active);
        binding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setContentVisible(boolean visible) {
        // Pull-to-refresh is re-enabled here and in setErrorVisible, undoing
        // setProgressIndicatorVisible(true).
        binding.swipeRefresh.setEnabled(true);
        if(visible) {
            // The empty view is chosen only when the adapter holds no items after the reply has
            // been appended. The recycler and empty view were both hidden by
            // setContentVisible(false) at the start of the load, so exactly one of them is shown.
            if (mAdapter.getItemCount() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.emptyMyDeals.setVisibility(View.VISIBLE);
            }
        } else{
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.emptyMyDeals.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorVisible(boolean visible) {
        binding.swipeRefresh.setEnabled(true);
        binding.errorView.errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Spaces the cards so the outer edges and the gap between two columns have equal width.
     */
    private static class MyDealsItemDecoration extends RecyclerView.ItemDecoration {
        final int padding;
        final int centerPadding;
        final int categoryTopBottom;

        private MyDealsItemDecoration(Context context) {
            padding = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
            // Half the padding, rounded up; with padding 9 this gives ceil(4.5) = 5.
            centerPadding = (int)Math.ceil(padding/2f);
            categoryTopBottom = padding * 3;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; any other
            // layout manager throws ClassCastException here.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = lp.getSpanIndex();

            outRect.bottom = padding;

            // The first column gets the full margin on the left and half on the right, and any
            // other column gets the reverse. With padding 8, two neighbouring cards give 4 + 4 = 8
            // between them, matching the 8 on each outer edge.
            if (spanIndex == 0) {
                outRect.left = padding;
                outRect.right = centerPadding;
            } else {
                outRect.right = padding;
                outRect.left = centerPadding;
            }
        }
    }

    private static class MyDealsViewHolder extends RecyclerView.ViewHolder {
        final MyDealsItemViewBinding binding;
        final View imageView;

        MyDealsViewHolder(MyDealsItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The cast in the listener below requires the image's parent to be a LinearLayout.
            imageView = itemView.findViewById(R.id.image);
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the sizing run only once per holder;
                    // otherwise setLayoutParams would trigger another layout pass and call the
                    // listener again.
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    lp.weight = imageView.getWidth();
                    // Height follows the measured width at a 4:3 ratio, for example a width of 400
                    // px gives a height of 300 px.
                    lp.height = (int) (imageView.getWidth() * (3f / 4f));
                    imageView.setLayoutParams(lp);
                }
            });
        }
    }

    /**
     * Holds the deals shown in the grid in the order they were appended. It binds each item to a
     * MyDeal and to the presenter's click listener.
     */
    private static class MyDealsAdapter extends RecyclerView.Adapter<MyDealsViewHolder> {
        final ArrayList<MyDeal> myDeals = new ArrayList<>();
        final MyDealsContract.UserActionListener mListener;

        MyDealsAdapter(MyDealsContract.UserActionListener handlers) {
            mListener = handlers;
        }

        @Override
        public MyDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new MyDealsViewHolder(MyDealsItemViewBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(MyDealsViewHolder holder, int position) {
            MyDealsItemViewBinding binding = holder.binding;
            MyDeal mydeal = myDeals.get(position);
            binding.setMydeal(mydeal);
            binding.setUserActionListener(mListener);
            // Applies the bindings right away so a recycled holder does not briefly show the
            // previous deal.
            binding.executePendingBindings();

        }

        @Override
        public int getItemCount() {
            return myDeals.isEmpty() ? 0 : myDeals.size();
        }

        void addMyDeals(Collection<MyDeal> myDeals) {
            this.myDeals.addAll(myDeals);
            // Every change redraws the whole list, because no per-item change is reported.
            notifyDataSetChanged();
        }

        void clear() {
            myDeals.clear();
            notifyDataSetChanged();
        }
    }
}
