/*
 * Shows a single deal and lets the user redeem it, acting as the view for DealDetailPresenter.
 * onCreate builds the presenter, tints the redeem button and works out the deal id from a
 * parcelled Deal, a long extra or the last segment of the intent's data URI, in that order.
 * onPostCreate then asks the presenter to load that id. The presenter's callbacks switch between
 * the loading, content and error views and drive the collapsing toolbar. Redeeming needs a current
 * UserProfile; without one LoginActivity is started, and a successful login result retries the
 * redeem.
 */
package com.solranex.ui.deal.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActDealDetailBinding;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Deal;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.DisableAppBarLayoutBehavior;
import com.solranex.ui.widget.ShareActionProvider;
import com.solranex.util.IntentUtil;
import com.solranex.util.Util;

public class DealDetailActivity extends AppCompatActivity
        implements DealDetailContract.View, SwipeRefreshLayout.OnRefreshListener,
        AppBarLayout.OnOffsetChangedListener {
    /**
     * Intent key for a parcelled Deal; when it is present the share intent can be built before the
     * network load finishes.
     */
    public static final String EXTRA_DEAL = "deal";
    public static final String EXTRA_DEAL_ID = "dealID";
    private ActDealDetailBinding binding;
    private DealDetailContract.UserActionListener userActionListener;
    private ShareActionProvider mShareActionProvider;
    private NavigationHelper mNavHelper;
    private Intent shareIntent;
    /**
     * Comes from the loaded deal's redeem data or from a fresh redeem; a non-empty value makes the
     * send-to button visible.
     */
    private String redeemCode;
    private MenuItem shareMenuItem;
    /**
     * Keeps its default of 0 when no intent source supplies an id, and that 0 is still passed to
     * loadDeal.
     */
    private long mDealId;
    private Deal mDeal;
    /**
     * Request code for the login screen, matched in onActivityResult so a redeem can be retried
     * after login.
     */
    private static final int RC_USER = 201;
    /**
     * Read by onPrepareOptionsMenu to show or hide the share item; it is false while a load is in
     * progress.
     */
    private boolean isFavoriteAndShareMenusVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_deal_detail);
        binding.contentView.setOnRefreshListener(this);
        userActionListener = new DealDetailPresenter(new ServiceCreatorImpl().getService(), this);


        // ColorStateList uses the first state set that matches, so the disabled entry must come
        // first; WILD_CARD matches any state and acts as the fallback. For example, an enabled
        // view fails {-state_enabled}, falls through to WILD_CARD and gets the deal colour.
        ColorStateList listOfTaint = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled}, //disabled
                        StateSet.WILD_CARD //enabled
                },
                new int[] {
                        Color.LTGRAY, // disabled
                        ContextCompat.getColor(this, R.color.deal) //enabled
                }
        );
        // Applies the same list through the support tint API and again on the background drawable,
        // which is then set back as the background.
        binding.redeemLayout.setSupportBackgroundTintList(listOfTaint);
        Drawable background = binding.redeemLayout.getBackground();
        DrawableCompat.setTintList(background, listOfTaint);
        binding.redeemLayout.setBackgroundDrawable(background);

        binding.redeemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRedeem();
            }
        });

        // Lets onOffsetChanged show the deal title in the toolbar only once the app bar has
        // collapsed past the scrim trigger.
        binding.appbarLayout.addOnOffsetChangedListener(this);

        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);

        mNavHelper = new NavigationHelper(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Starts with an empty title so nothing shows over the expanded header until
        // onOffsetChanged sets one.
        toolbar.setTitle("");

        mDeal = getIntent().getParcelableExtra(EXTRA_DEAL);

        if (mDeal != null) {
            mDealId = mDeal.getId();
            setupShareIntent();
        } else if (getIntent().hasExtra(EXTRA_DEAL_ID)) {
            // getLongExtra falls back to 0 if the extra is not stored as a long.
            mDealId = getIntent().getLongExtra(EXTRA_DEAL_ID, 0);
        } else {
            // Deep-link fallback: the id is parsed from the last path segment of the data URI, for
            // example "…/deals/42" gives "42".
            Uri uri = getIntent().getData();
            if (uri != null) {
                String lastSegment = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(lastSegment)) {
                    mDealId = Util.parseId(lastSegment);
                }
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has resolved mDealId; onRefresh repeats the same call.
        userActionListener.loadDeal(mDealId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.deal_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The visibility flag is updated by showIntermittentProgress, which also invalidates the
        // menu so this method runs again.
        MenuItem shareMenu = menu.findItem(R.id.action_share);
        shareMenu.setVisible(isFavoriteAndShareMenusVisible);
        shareMenu.setEnabled(isFavoriteAndShareMenusVisible);

        // Get the menu item.
        shareMenuItem = menu.findItem(R.id.action_share);
        // Get the provider and hold onto it to set/change the share intent.
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_share));
        if (shareIntent != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean actionResponse = true;
        switch (item.getItemId()) {
            // Up closes the screen with a zoom-out exit animation instead of navigating to a
            // parent.
            case android.R.id.home:
                super.onOptionsItemSelected(item);
                finish();
                overridePendingTransition(0, R.anim.zoom_out);
                break;
            case R.id.action_search:
                userActionListener.clickSearchIcon();
                break;
            default:
                // NavigationHelper gets the first chance at any other item, and the superclass
                // handles it only if the helper declines.
                if (!mNavHelper.onOptionsItemSelected(item)) {
                    actionResponse = super.onOptionsItemSelected(item);
                }
                break;
        }
        return actionResponse;
    }

    // Call to update the share intent
    private void setShareIntent(Intent shareIntent) {
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }
    }


    @Override
    public void setData(Deal data) {
        // A null result keeps the deal already shown; if none was ever loaded, the method stops at
        // the next check.
        if (data != null) {
            mDeal = data;
            binding.setDeal(mDeal);
            expandToolbar();
        }

        if (mDeal == null) {
            return;
        }

        setTitle(mDeal.getTitle());
        setupShareIntent();
        // A deal may have no redeem data, in which case any earlier redeemCode is kept.
        if (mDeal.getRedeem() != null) {
            this.redeemCode = mDeal.getRedeem().getCode();
        }
        setRedeemCodeSendToVisibility();
    }

    @Override
    public void showIntermittentProgress(boolean active) {
        // Loading hides content, image and footer and collapses the toolbar; finishing reverses
        // this. The error view is always hidden here, so showError must come after this call to be
        // seen.
        binding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.content.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.errorView.errorView.setVisibility(View.GONE);
        binding.dealImage.setVisibility(active ? View.INVISIBLE : View.VISIBLE);
        binding.footer.setVisibility(active ? View.GONE : View.VISIBLE);
        if (active) {
            collapseToolbar();
        }
        supportInvalidateOptionsMenu();
        isFavoriteAndShareMenusVisible = !active;
    }

    @Override
    public void showError() {
        binding.content.setVisibility(View.GONE);
        binding.errorView.errorView.setVisibility(View.VISIBLE);
        binding.errorView.errorView.setText(R.string.something_wrong);
        binding.footer.setVisibility(View.GONE);
    }

    @Override
    public void showSearch() {
        Intent searchIntent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivity(this, searchIntent, null);
        overridePendingTransition(0, 0);
    }

    private void setRedeemCodeSendToVisibility() {
        // An intent is only built for a non-empty code, and a null result from
        // IntentUtil.sendTextTo is also treated as no intent.
        final Intent intent = !TextUtils.isEmpty(redeemCode) ? IntentUtil.sendTextTo(this, redeemCode) : null;
        if (intent != null) {
            binding.buttonSendTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(intent);
                }
            });
            binding.buttonSendTo.setVisibility(View.VISIBLE);
        } else {
            // Without a sendable code the redeem button is shown again so the user can redeem.
            binding.buttonSendTo.setVisibility(View.GONE);
            binding.redeemLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupShareIntent() {
        if (mDeal != null) {
            // Shared text is the deal title and its detail URL on separate lines.
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, mDeal.getTitle() + "\n" + mDeal.getDetailUrl());
            setShareIntent(shareIntent);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once because showIntermittentProgress shows its own
        // loading view during the reload.
        binding.contentView.setRefreshing(false);
        userActionListener.loadDeal(mDealId);
    }

    /**
     * Reads mDeal directly, so it relies on a deal having been set by the intent or by setData.
     */
    public void onClickReadMore(View view) {
        Intent intent = new Intent(this, HtmlTextActivity.class);
        intent.putExtra(Intent.EXTRA_TITLE, mDeal.getTitle());
        intent.putExtra(Intent.EXTRA_HTML_TEXT, mDeal.getLongDescription());
        intent.putExtra("theme", R.style.AppTheme_DealDetail);
        Util.startThirdLevelActivity(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After login, the redeem is retried only when a profile is now available; a cancelled
        // login does nothing.
        switch (requestCode) {
            case RC_USER:
                if (resultCode == Activity.RESULT_OK) {
                    UserProfile currentProfile = UserProfile.getCurrent(this);
                    if (currentProfile != null) {
                        doRedeem();
                    }
                }

                break;
        }
    }

    public void doRedeem() {
        UserProfile currentProfile = UserProfile.getCurrent(this);
        if (currentProfile != null) {
            // Redeems against mDealId, so it works even when the deal was opened by id or link
            // rather than as a parcel.
            userActionListener.redeem(currentProfile.getId(), mDealId);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, RC_USER);
        }
    }

    @Override
    public void showRedeemLoading() {
        // Swipe-to-refresh is off during a redeem; setRedeemCode and showRedeemError both turn it
        // back on.
        binding.contentView.setEnabled(false);
        binding.redeemLayout.setVisibility(View.GONE);
        binding.loadingRedeem.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRedeemCode(String code) {
        binding.contentView.setEnabled(true);

        redeemCode = code;
        binding.loadingRedeem.setVisibility(View.GONE);
        binding.redeemedLayout.setVisibility(View.VISIBLE);
        // The code is inserted into an HTML-formatted string resource and rendered with
        // Html.fromHtml.
        String message = String.format(getResources().getString(R.string.redeem_code_message), code);
        CharSequence redeemMessage = Html.fromHtml(message);
        binding.txtRedeemCode.setText(redeemMessage);
        binding.txtRedeemCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before Honeycomb only the text-based ClipboardManager exists; later versions use
                // ClipData. Both copy the whole displayed message, not just the code.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(binding.txtRedeemCode.getText());
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText(getString(R.string.copied_text), binding.txtRedeemCode.getText());
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(DealDetailActivity.this,
                        getString(R.string.copied_text),
                        Toast.LENGTH_SHORT).show();
            }
        });
        // Shows the send-to button for the new code, then reloads the deal so the screen reflects
        // the redeemed state.
        setRedeemCodeSendToVisibility();
        userActionListener.refresh(mDealId);
    }

    @Override
    public void showRedeemError(String errorMessage) {
        binding.contentView.setEnabled(true);
        Toast.makeText(DealDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
        binding.loadingRedeem.setVisibility(View.GONE);
        binding.redeemLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean showTitle = false;
        // verticalOffset is 0 when the bar is fully expanded and negative while it collapses. With
        // height 600 and trigger 200, an offset of -450 gives 150 < 200 and shows the title, while
        // -300 gives 300 and hides it.
        if ((verticalOffset + binding.collapsingToolbar.getHeight()) < binding.collapsingToolbar.getScrimVisibleHeightTrigger()) {
            showTitle = true;
        }
        if (mDeal != null) {
            binding.toolbar.setTitle(showTitle ? mDeal.getTitle() : null);
        }
    }

    /**
     * Collapses with animation and then switches off the app bar's DisableAppBarLayoutBehavior
     * while content is loading.
     */
    private void collapseToolbar() {
        binding.appbarLayout.setExpanded(false, true);
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.appbarLayout.getLayoutParams();
        ((DisableAppBarLayoutBehavior) lp.getBehavior()).setEnabled(false);
    }

    /**
     * The behaviour is switched back on before expanding, which is the reverse of the order in
     * collapseToolbar.
     */
    private void expandToolbar() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.appbarLayout.getLayoutParams();
        ((DisableAppBarLayoutBehavior) lp.getBehavior()).setEnabled(true);
        binding.appbarLayout.setExpanded(true, true);
    }
}
