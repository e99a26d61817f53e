/*
 * Wires the toolbar and navigation drawer of a root activity, titles the screen from the loaded
 * server config, and routes drawer taps to other screens. onPostCreate must run after the layout
 * is set, since it looks up the toolbar, drawer_layout and nav_view ids and registers this object
 * as the drawer's item listener. Picking a section home starts that screen and finishes the
 * current one, so section roots replace each other instead of stacking, while secondary screens
 * open on top. Back closes an open drawer before leaving.
 */
package com.solranex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.solranex.model.conf.Config;
import com.solranex.ui.about.AboutActivity;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.article.home.ArticleHomeActivity;
import com.solranex.ui.blog.home.BlogHomeActivity;
import com.solranex.ui.classified.home.ClassifiedHomeActivity;
import com.solranex.ui.deal.home.DealHomeActivity;
import com.solranex.ui.event.home.EventHomeActivity;
import com.solranex.ui.favorites.FavoritesActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.home.ListingHomeActivity;
import com.solranex.ui.mydeals.MyDealsActivity;
import com.solranex.ui.myreviews.MyReviewsActivity;

import java.util.ArrayList;

public class BaseRootActivityDelegateImpl implements BaseRootActivityDelegate, NavigationView
	.OnNavigationItemSelectedListener {
	private static final String TAG = "RootActDelegateImpl";

	/**
	 * Maps each section home class to the menu type used to find its label in the config; unlisted
	 * classes get a null type and keep the intent title.
	 */
	private static final ArrayMap<Class<? extends Activity>, String> homeActivityMap;

	static {
		homeActivityMap = new ArrayMap<>();
		homeActivityMap.put(HomeActivity.class, "home");
		homeActivityMap.put(ListingHomeActivity.class, "listings");
		homeActivityMap.put(ClassifiedHomeActivity.class, "classifieds");
		homeActivityMap.put(DealHomeActivity.class, "deals");
		homeActivityMap.put(BlogHomeActivity.class, "blog");
		homeActivityMap.put(ArticleHomeActivity.class, "articles");
		homeActivityMap.put(EventHomeActivity.class, "events");
	}

	private AppCompatActivity mActivity;
	private Menu mMenu;

	public BaseRootActivityDelegateImpl(AppCompatActivity baseActivity) {
		this.mActivity = baseActivity;
	}

	@Override
	public void onPostCreate(@Nullable Bundle savedInstanceState) {
		Toolbar toolbar = mActivity.findViewById(R.id.toolbar);
		mActivity.setSupportActionBar(toolbar);

		DrawerLayout drawer = mActivity.findViewById(R.id.drawer_layout);
		// The toggle draws the drawer icon in the toolbar; syncState after registering it matches
		// the icon to the drawer's current state.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
			mActivity, drawer, toolbar, R.string.navigation_drawer_open, R.string
			.navigation_drawer_close);
		assert drawer != null;
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = mActivity.findViewById(R.id.nav_view);
		assert navigationView != null;
		navigationView.setNavigationItemSelectedListener(this);
		mMenu = navigationView.getMenu();

		setTitle();
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = mActivity.findViewById(R.id.drawer_layout);
		assert drawer != null;
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			// Finishing is requested only while the activity is still alive, so a repeated back
			// press does not ask for a second exit.
			if (!mActivity.isDestroyed() && !mActivity.isFinishing())
				ActivityCompat.finishAfterTransition(mActivity);
		}
	}

	/**
	 * Returns the label of the first config menu entry whose type equals _type, or null when _type
	 * is null, no config is loaded yet, or nothing matches; e.g. type "deals" with an entry of
	 * type "deals" labelled "Offers" yields "Offers".
	 */
	private String findTitleByType(String _type) {
		if (_type == null)
			return null;

		Config config = DirectoryApp.getInstance().getConfig();
		if (config != null) {
			ArrayList<com.solranex.model.conf.Menu> menuList = config.getMenuOptions();
			for (com.solranex.model.conf.Menu menu : menuList) {
				if (_type.equals(menu.getType())) {
					return menu.getLabel();
				}
			}
		}

		return null;
	}

	/**
	 * The config label wins over the "title" extra; e.g. HomeActivity maps to "home", and without
	 * a config entry of that type the title passed by startActivityWithTitle stays.
	 */
	private void setTitle() {
		CharSequence title = mActivity.getIntent().getStringExtra("title");

		String _type = homeActivityMap.get(mActivity.getClass());
		String _title = findTitleByType(_type);
		if (_title != null)
			title = _title;

		mActivity.setTitle(title);
	}

	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		boolean rootActivity = false;
		boolean isSameClass = false;
		switch (id) {
		case 0:
			// Items without an id carry their own intent
			ActivityCompat.startActivity(mActivity, item.getIntent(), null);
			rootActivity = true;
			break;
		case R.id.action_home:
			// isSameClass keeps the current screen alive when the user picks the section already
			// shown; each section case below repeats this.
			isSameClass = HomeActivity.class.equals(mActivity.getClass());
			startActivityWithTitle(HomeActivity.class, item.getTitle());
			rootActivity = true;
			break;
		// Logout opens the login screen with a logout flag but is not a root switch, so the
		// current activity stays underneath.
		case R.id.action_log_out: {
			Intent intent = new Intent(mActivity, LoginActivity.class);
			intent.putExtra("title", item.getTitle());
			intent.putExtra("logout", true);
			ActivityCompat.startActivity(mActivity, intent, null);
		}
		break;
		case R.id.action_article:
			isSameClass = ArticleHomeActivity.class.equals(mActivity.getClass());
			startActivityWithTitle(ArticleHomeActivity.class, item.getTitle());
			rootActivity = true;
			break;
		case R.id.action_blog:
			isSameClass = BlogHomeActivity.class.equals(mActivity.getClass());
			startActivityWithTitle(BlogHomeActivity.class, item.getTitle());
			rootActivity = true;
			break;
		case R.id.action_classified:
			isSameClass = ClassifiedHomeActivity.class.equals(mActivity.getClass());
			startActivityWithTitle(ClassifiedHomeActivity.class, item.getTitle());
			rootActivity = true;
			break;
		case R.id.action_deal:
			isSameClass = DealHomeActivity.class.equals(mActivity.getClass());
			startActivityWithTitle(DealHomeActivity.class, item.getTitle());
			rootActivity = true;
			break;
		case R.id.action_event:
			isSameClass = EventHomeActivity.class.equals(mActivity.getClass());
			startActivityWithTitle(EventHomeActivity.class, item.getTitle());
			rootActivity = true;
			break;
		case R.id.action_listing:
			isSameClass = ListingHomeActivity.class.equals(mActivity.getClass());
			startActivityWithTitle(ListingHomeActivity.class, item.getTitle());
			rootActivity = true;
			break;
		// Favorites, my deals, my reviews and about open on top of the current screen without
		// finishing it.
		case R.id.action_favorite:
			startActivityWithTitle(FavoritesActivity.class, item.getTitle());
			break;
		case R.id.action_my_deals:
			startActivityWithTitle(MyDealsActivity.class, item.getTitle());
			break;
		case R.id.action_my_reviews:
			startActivityWithTitle(MyReviewsActivity.class, item.getTitle());
			break;
		case R.id.action_about:
			startActivityWithTitle(AboutActivity.class, item.getTitle());
			break;
		default:
			Log.d(TAG, "onNavigationItemSelected: " + item.getTitle());
		}

		if (rootActivity && !isSameClass) {
			// Turning off the animation makes swapping one section root for another look instant.
			mActivity.overridePendingTransition(0, 0);
			mActivity.finish();
		}

		DrawerLayout drawer = mActivity.findViewById(R.id.drawer_layout);
		assert drawer != null;
		drawer.closeDrawer(GravityCompat.START);
		// Returning true marks the item as handled, including unknown ids that were only logged.
		return true;
	}

	/**
	 * Each screen started here gets the menu item's title under the "title" extra, which setTitle
	 * reads back when the target uses this delegate.
	 */
	private void startActivityWithTitle(Class<? extends Activity> aClass, CharSequence title) {
		Intent intent = new Intent(mActivity, aClass);
		intent.putExtra("title", title);
		ActivityCompat.startActivity(mActivity, intent, null);
	}
}
