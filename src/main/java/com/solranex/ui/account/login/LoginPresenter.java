/*
 * Runs the login request and relays its outcome to the view. login shows progress and enqueues
 * ApiService.login. The callbacks hide progress, then pass the profile to setUserProfile, or a
 * message or null to showError. mView is null between onDestroyView and attachView, and both
 * callbacks check it before use.
 */
package com.solranex.ui.account.login;

import android.content.Context;
import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.UserProfile;
import com.solranex.util.EmailSuggestionUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Connects the login view to ApiService. It keeps the in-flight call so it can be cancelled when
 * the view goes away.
 */
class LoginPresenter implements LoginContract.UserActionListener, LoginContract.Presenter {
    private LoginContract.View mView;
    private final ApiService mService;
    /**
     * Holds only the latest call. A second login replaces it, and only that one is cancelled
     * later.
     */
    private Call<Result<UserProfile>> mCall;

    LoginPresenter(final ApiService service, final LoginContract.View view) {
        mService = service;
        mView = view;
    }

    @Override
    public void onLoginButtonClicked() {
        // The click goes through the view's validation instead of logging in directly.
        mView.validLoginForm();
    }

    @Override
    public void onForgotPasswdButtonClicked() {
        mView.openForgotPassword();
    }

    @Override
    public void onGoogleButtonClicked() {
        // No social sign-in service is available.
        mView.showSignInUnavailable();
    }

    @Override
    public void onFacebookButtonClicked() {
        mView.showSignInUnavailable();
    }

    @Override
    public void loadEmailsSuggestion(@NonNull final Context context) {
        final List<String> emails = EmailSuggestionUtil.getEmailsSuggestion(context);
        mView.setEmailsSuggestion(emails);
    }

    @Override
    public void login(@NonNull final String email, @NonNull final String password) {
        mView.setProgressIndicator(true);
        mCall = mService.login(email, password);
        mCall.enqueue(new Callback<Result<UserProfile>>() {
            @Override
            public void onResponse(final Call<Result<UserProfile>> call,
                    final Response<Result<UserProfile>> response) {
                // mView is null after onDestroyView, so responses arriving after that are ignored.
                if (mView != null) {
                    mView.setProgressIndicator(false);

                    if (response.isSuccessful()) {
                        final Result<UserProfile> result = response.body();
                        // A successful HTTP status with no body or no data still counts as
                        // failure, with the generic message.
                        if (result != null && result.getData() != null) {
                            mView.setUserProfile(result.getData());
                        } else {
                            mView.showError(null);
                        }
                    } else {
                        // Non-2xx status: the response's HTTP message text is shown.
                        mView.showError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(final Call<Result<UserProfile>> call, final Throwable t) {
                if (mView != null) {
                    mView.setProgressIndicator(false);
                    // Retrofit also reports a cancelled call here. After onDestroyView, mView is
                    // null, so that is ignored.
                    mView.showError(null);
                }
            }
        });
    }

    /** Attaches the fragment's new view after onDestroyView detached the old one. */
    void attachView(final LoginContract.View view) {
        mView = view;
    }

    @Override
    public void onDestroyView() {
        mView = null;
        // Null until the first login, so there may be nothing to cancel.
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
