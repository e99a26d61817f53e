/*
 * Declares the navigation drawer contract: the listener's two loads deliver the user profile and
 * the configured menu items to the view.
 */
package com.solranex.ui.menu;

import com.solranex.model.UserProfile;

import java.util.List;

public interface NavigationMenuContract {

    interface View {
        void setUser(UserProfile userProfile);

        void setMenuItems(List<com.solranex.model.conf.Menu> menuItems);
    }

    interface UserActionListener {
        void loadUserProfile();

        void loadMenuItems();
    }
}
