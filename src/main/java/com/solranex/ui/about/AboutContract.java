/*
 * Pairs a view that displays an About model with a listener asked to fetch it.
 */
package com.solranex.ui.about;

import com.solranex.model.About;

public interface AboutContract {

    interface View {
        void setAbout(About about);
    }

    interface UserActionListener {
        void getAbout();
    }
}
