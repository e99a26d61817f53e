/*
 * Fetches the About from the app-wide config singleton and pushes it straight to the view,
 * synchronously, each time getAbout is called.
 */
package com.solranex.ui.about;

import com.solranex.DirectoryApp;
import com.solranex.model.About;

public class AboutPresenter implements AboutContract.UserActionListener
{
    private AboutContract.View view;
    private About about;

    public AboutPresenter(AboutContract.View view)
    {
        this.view = view;
    }

    @Override
    public void getAbout()
    {
        DirectoryApp app = DirectoryApp.getInstance();
        about = app.getConfig().getAbout();
        view.setAbout(about);
    }
}
