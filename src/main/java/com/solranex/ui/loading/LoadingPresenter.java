/*
 * Loads the remote configuration when the network is available, stores it on the application
 * object and tells the view to open home. Otherwise it sends the user to a connection error screen
 * or shows an inline error with a retry. The pending call is kept so unbind can cancel it, and
 * callbacks do nothing once the view is cleared.
 */
package com.solranex.ui.loading;

import android.support.annotation.NonNull;

import com.solranex.DirectoryApp;
import com.solranex.client.ApiService;
import com.solranex.model.conf.Config;
import com.solranex.util.Util;
import com.google.common.base.Preconditions;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoadingPresenter implements LoadingContract.Presenter,
        LoadingContract.UserActionListener {
    private final ApiService mService;
    private Call<Config> mConfigCall;
    private LoadingContract.View mView;

    LoadingPresenter(@NonNull ApiService service, @NonNull LoadingContract.View view) {
        // checkNotNull throws NullPointerException at construction instead of later inside a
        // callback.
        mService = Preconditions.checkNotNull(service);
        mView = Preconditions.checkNotNull(view);
    }

    @Override
    public void unbind() {
        mView = null;
        if (mConfigCall != null) {
            mConfigCall.cancel();
        }
    }

    @Override
    public void loadConfiguration() {
        final DirectoryApp app = DirectoryApp.getInstance();

        // Clears any earlier error first, so a retry from the error view starts from the loading
        // state.
        mView.setErrorVisible(false);
        if(app.isDemoApp()){
            mView.showSolranexLogo();
        }
        if (!Util.isNetworkAvailable()) {
            mView.openConnectionError();
        } else {
            mConfigCall = mService.getConfig();
            mConfigCall.enqueue(new Callback<Config>() {
                @Override
                public void onResponse(Call<Config> call, Response<Config> response) {
                    // The view may have been unbound while the request ran; in that case nothing
                    // is shown.
                    if (mView == null) return;

                    if (response.isSuccessful()) {
                        app.setConfig(response.body());
                        mView.openHome();
                    } else {
                        mView.setErrorVisible(true);
                    }
                }

                @Override
                public void onFailure(Call<Config> call, Throwable t) {
                    if (mView == null) return;

                    // A ConnectException opens the dedicated connection screen. Any other failure,
                    // like an unsuccessful status above, shows the inline error.
                    if (t instanceof ConnectException) {
                        mView.openConnectionError();
                    } else {
                        mView.setErrorVisible(true);
                    }
                }
            });
        }
    }

    @Override
    public void onTryAgainClicked() {
        loadConfiguration();
    }
}
