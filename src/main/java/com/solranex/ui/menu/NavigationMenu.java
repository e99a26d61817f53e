/*
 * Provides a navigation drawer that wraps a NavigationView with a data-bound header and builds its
 * menu from configuration items supplied by a presenter. Each item's type string is looked up in
 * three maps that set its group and id: content sections, account actions and other entries. The
 * item for the current activity is checked, and each icon comes from a bundled drawable or a
 * remote URL. Account items are removed when no profile is bound. Profile and menu reload on
 * attach and whenever device accounts change, and the account listener is removed on detach.
 */
package com.solranex.ui.menu;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solranex.DirectoryApp;
import com.solranex.Handlers;
import com.solranex.R;
import com.solranex.databinding.NavHeaderMainBinding;
import com.solranex.model.UserProfile;
import com.solranex.model.conf.Menu;
import com.solranex.ui.article.home.ArticleHomeActivity;
import com.solranex.ui.blog.home.BlogHomeActivity;
import com.solranex.ui.classified.home.ClassifiedHomeActivity;
import com.solranex.ui.customPage.CustomPageActivity;
import com.solranex.ui.deal.home.DealHomeActivity;
import com.solranex.ui.event.home.EventHomeActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.home.ListingHomeActivity;

import java.util.List;
import java.util.Map;

public class NavigationMenu extends FrameLayout implements NavigationMenuContract.View {

    /**
     * Menu group ids: context items are single-choice checkable, and account items are removed as
     * a group when no profile is bound.
     */
    private static final int GROUP_CONTEXT = 0;
    private static final int GROUP_ACCOUNT = 1;
    private static final int GROUP_OTHERS = 2;

    private static final Map<String, Integer> TYPE_CONTEXT = buildContextTypes();
    private static final Map<String, Integer> TYPE_ACCOUNT = otherAccountTypes();
    private static final Map<String, Integer> TYPE_OTHER = buildOtherTypes();
    /**
     * Maps a context menu id to its activity class, used only to mark the current screen as
     * checked.
     */
    private static final Map<Integer, Class<?>> TYPE_ACTIVITY = buildActivityTypes();

    private final NavigationView mNavigationView;
    private final NavHeaderMainBinding mNavHeaderMainBinding;
    private final android.os.Handler handler = new Handler();
    private NavigationMenuContract.UserActionListener userActionListener;


    private final AccountManager mAccountManager;

    /**
     * AccountManager calls this on the handler's thread. Reloading both profile and menu keeps the
     * account group in step with the sign-in state.
     */
    private OnAccountsUpdateListener mAccountListener = new OnAccountsUpdateListener() {
        public void onAccountsUpdated(Account[] accounts) {
            // refresh the user and the menu
            userActionListener.loadUserProfile();
            userActionListener.loadMenuItems();
        }
    };

    public NavigationMenu(Context context) {
        this(context, null);
    }

    public NavigationMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("ConstantConditions")
    public NavigationMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNavigationView = new NavigationView(context);
        mNavigationView.setId(R.id.nav_view);
        mNavigationView.setFitsSystemWindows(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the NavigationView as parent but not attached, because addHeaderView
        // attaches it.
        this.mNavHeaderMainBinding = NavHeaderMainBinding.inflate(inflater, mNavigationView, false);
        this.mNavHeaderMainBinding.setHandlers(new Handlers());
        // Reads the application config, so this view must not be created before the configuration
        // has been set.
        this.mNavHeaderMainBinding.setAbout(DirectoryApp.getInstance().getConfig().getAbout());
        final View navHeaderView = mNavHeaderMainBinding.getRoot();
        navHeaderView.setBackground(createNavHeaderBackground());
        mNavigationView.addHeaderView(navHeaderView);

        addView(mNavigationView);

        userActionListener = new NavigationMenuPresenter(this);
        setFitsSystemWindows(true);
        setBackgroundColor(Color.RED);
        setWillNotDraw(true);

        mAccountManager = AccountManager.get(context);
    }

    /**
     * Builds a three-stop gradient from colorPrimary with the same RGB throughout: alpha 179 of
     * 255 at the start, opaque in the middle and alpha 180 at the end.
     */
    private Drawable createNavHeaderBackground() {
        final int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        final int r = Color.red(color);
        final int g = Color.green(color);
        final int b = Color.blue(color);

        GradientDrawable d = new GradientDrawable();
        int[] colors = new int[3];
        colors[0] = Color.argb(179,r,g,b);

        colors[1] = color;

        colors[2] = Color.argb(180,r,g,b);

        d.setColors(colors);
        return d;
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        setWillNotDraw(true);
        ViewCompat.postInvalidateOnAnimation(this);
        return true;
    }

    @Override
    public void setUser(UserProfile userProfile) {
        this.mNavHeaderMainBinding.setProfile(userProfile);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Load first the user and menu items
        userActionListener.loadUserProfile();
        userActionListener.loadMenuItems();

        // With updateImmediately set to true, the listener also runs right away, so profile and
        // menu are requested again just after the calls above.
        mAccountManager.addOnAccountsUpdatedListener(mAccountListener, handler, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAccountManager.removeOnAccountsUpdatedListener(mAccountListener);
    }

    @Override
    public void setMenuItems(List<Menu> menuItems) {
        android.view.Menu menu = mNavigationView.getMenu();
        // Rebuilds the menu from scratch on each call, so repeated loads do not duplicate items.
        menu.clear();

        // Compared against activity classes below; when the view sits in an activity, this is that
        // activity's class.
        Class<?> activityType = getContext().getClass();
        MenuItem menuItem = null;
        for (Menu item : menuItems) {

            Integer id = TYPE_CONTEXT.get(item.getType());
            if (id != null) {
                // A "custom" item gets id 0, which has no TYPE_ACTIVITY entry, so it can be
                // checked only through the custom page id comparison below.
                menuItem = menu.add(GROUP_CONTEXT, id, 0, item.getLabel());

                if ("custom".equals(item.getType())) {
                    Intent intent = new Intent(getContext(), CustomPageActivity.class);
                    intent.putExtra("title", item.getLabel());
                    intent.putExtra("customPageId", item.getId());
                    menuItem.setIntent(intent);
                }

                // set active if the activity is the current one
                // if it is a home or custom page, the group id must be zero
                Class<?> aClass = TYPE_ACTIVITY.get(id);
                // Outside an Activity, or without the extra, -1 is used, which matches only an
                // item whose id is -1.
                long customPageId = (getContext() instanceof Activity) ?
                                        ((Activity) getContext()).getIntent().getLongExtra("customPageId", -1L) : -1L;

                if ((aClass != null && aClass.equals(activityType)) ||
                        (CustomPageActivity.class.equals(activityType) && customPageId == item.getId())) {
                    menuItem.setChecked(true);
                }
            }

            Integer id1 = TYPE_ACCOUNT.get(item.getType());
            if (id1 != null) {
                menuItem = menu.add(GROUP_ACCOUNT, id1, 0, item.getLabel());
            }
            
            Integer id2 = TYPE_OTHER.get(item.getType());
            if (id2 != null) {
                // if the log out item isn't present add before about, the position of this item is not important
                // but it has the same group id as account items
                if (menu.findItem(R.id.action_log_out) == null && id2 == R.id.action_about) {
                    menuItem = menu.add(GROUP_ACCOUNT, R.id.action_log_out, 0, "Log out");
                    menuItem.setIcon(R.drawable.ic_nav_log_out);
                }
                menuItem = menu.add(GROUP_OTHERS, id2, 0, item.getLabel());
            }

            // getIdentifier returns 0 when no drawable named ic_nav_ plus the type exists. In that
            // case a valid icon URL is loaded with Glide and set when the bitmap arrives.
            int resId = getResources().getIdentifier("ic_nav_" + item.getType(), "drawable", getContext().getPackageName());
            if (menuItem != null && resId > 0) {
                menuItem.setIcon(resId);
            } else if (menuItem != null && URLUtil.isValidUrl(item.getIcon())) {
                final MenuItem itemAux = menuItem;
                Glide.with(getContext()).load(item.getIcon()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        itemAux.setIcon(drawable);
                    }
                });
            }

            // Makes context items exclusively checkable, so at most one of them shows as checked.
            menu.setGroupCheckable(GROUP_CONTEXT, true, true);

            // get the user profile to check if there is a log in
            final UserProfile userProfile = mNavHeaderMainBinding.getProfile();
            // Without a bound profile, the whole account group is removed, including any log out
            // item added above.
            if (userProfile == null) {
                menu.removeGroup(GROUP_ACCOUNT);
            }

        }
    }

    private static Map<Integer, Class<?>> buildActivityTypes() {
        ArrayMap<Integer, Class<?>> map = new ArrayMap<>();
        map.put(R.id.action_listing, ListingHomeActivity.class);
        map.put(R.id.action_deal, DealHomeActivity.class);
        map.put(R.id.action_event, EventHomeActivity.class);
        map.put(R.id.action_article, ArticleHomeActivity.class);
        map.put(R.id.action_classified, ClassifiedHomeActivity.class);
        map.put(R.id.action_home, HomeActivity.class);
        map.put(R.id.action_blog, BlogHomeActivity.class);
        return map;
    }

    private static Map<String, Integer> buildContextTypes() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        map.put("listings", R.id.action_listing);
        map.put("deals", R.id.action_deal);
        map.put("events", R.id.action_event);
        map.put("articles", R.id.action_article);
        map.put("classifieds", R.id.action_classified);
        map.put("home", R.id.action_home);
        map.put("blog", R.id.action_blog);
        map.put("custom", 0);
        return map;
    }

    private static Map<String, Integer> otherAccountTypes() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        map.put("favorites", R.id.action_favorite);
        map.put("myreviews", R.id.action_my_reviews);
        map.put("mydeals", R.id.action_my_deals);
        map.put("log_out", R.id.action_log_out);
        return map;
    }

    private static Map<String, Integer> buildOtherTypes() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        map.put("about", R.id.action_about);
        return map;
    }
}
