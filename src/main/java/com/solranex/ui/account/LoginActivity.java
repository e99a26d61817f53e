/*
 * Hosts the sign-in screen as two swipeable tabs, login and account creation, under a toolbar
 * whose Up button acts like Back. When launched with the logout extra set, it first removes the
 * stored current user profile, so the tabs open signed out. Tabs and pager are linked through
 * setupWithViewPager, which takes its tab labels from the adapter's page titles.
 */
package com.solranex.ui.account;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.solranex.R;
import com.solranex.model.UserProfile;
import com.solranex.ui.account.login.LoginFragment;
import com.solranex.ui.account.signup.SignUpFragment;

public class LoginActivity extends AppCompatActivity
{
    /**
     * Boolean intent extra; when true, onCreate clears the current UserProfile before building the
     * UI.
     */
    public static final String EXTRA_LOGOUT = "logout";
    static
    {
        // Runs once when the class loads, before any of this activity's layouts inflate, so vector
        // drawables referenced from resources can be used through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);

        boolean logout = getIntent().getBooleanExtra(EXTRA_LOGOUT, false);
        if (logout) {
            UserProfile.removeCurrent(this);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(new TabsPager(this));

        mTabLayout = findViewById(R.id.tabs);
        assert mTabLayout != null;
        mTabLayout.setupWithViewPager(mViewPager);

        setupActionBar();
    }

    /**
     * Set up the {@link android.app.ActionBar}, if the API is available.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupActionBar()
    {
        // The support action bar exists only after setSupportActionBar is given the toolbar, which
        // onCreate does before calling this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Show the Up button in the action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up behaves exactly like Back, returning to whatever screen launched login rather
            // than to a fixed parent.
            onBackPressed();
            return true;
        }

        return false;
    }

    private class TabsPager extends FragmentPagerAdapter
    {
        private final Context mContext;
        /**
         * Array order fixes tab order: position 0 is login and position 1 is account creation.
         * Titles come from the activity's getString when the adapter is built.
         */
        private Holder[] holders = new Holder[]{
                new Holder(getString(R.string.login), LoginFragment.class),
                new Holder(getString(R.string.create_account), SignUpFragment.class)
        };

        TabsPager(FragmentActivity activity)
        {
            super(activity.getSupportFragmentManager());
            mContext = activity;
        }

        @Override
        public Fragment getItem(int position)
        {
            // A fresh fragment is created from the class name with no arguments;
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment yet
            // for that position.
            return Fragment.instantiate(mContext, holders[position].cls.getName());
        }

        @Override
        public int getCount()
        {
            // Must match the holders array length; a larger count would make getItem and
            // getPageTitle index past the array.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // This is called by TabLayout on setupWithViewPager(viewPager)
            return holders[position].title;
        }

        class Holder
        {
            final CharSequence title;
            final Class<?> cls;

            Holder(CharSequence title, Class<?> cls)
            {
                this.title = title;
                this.cls = cls;
            }
        }
    }
}
