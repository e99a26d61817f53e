package com.solranex.ui.menu;

import com.solranex.DirectoryApp;
import com.solranex.model.UserProfile;

/**
 * Feeds the drawer with the logged-in user and the menu entries of the remote configuration. The
 * user must be loaded first: the menu drops the account group when there is none.
 */
class NavigationMenuPresenter implements NavigationMenuContract.UserActionListener {

    private final NavigationMenuContract.View mView;

    NavigationMenuPresenter(NavigationMenuContract.View view) {
        mView = view;
    }

    @Override
    public void loadUserProfile() {
        mView.setUser(UserProfile.getCurrent(DirectoryApp.getInstance()));
    }

    @Override
    public void loadMenuItems() {
        mView.setMenuItems(DirectoryApp.getInstance().getConfig().getMenuOptions());
    }
}
