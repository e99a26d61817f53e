/*
 * Runs the sign-up request for the fragment view. createAccount shows progress, queues an
 * asynchronous ApiService call, and maps its outcome to setUserProfile or showError. The view
 * reference is swapped by attachView and cleared by onDestroyView, which also cancels the stored
 * call. Both callbacks check the view for null first, so results after the view is torn down are
 * ignored.
 */
package com.solranex.ui.account.signup;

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

class SignUpPresenter
        implements SignUpContract.UserActionListener, SignUpContract.Presenter {
    private SignUpContract.View mView;
    private final ApiService mService;
    /**
     * Holds only the latest request, which onDestroyView cancels.
     */
    private Call<Result<UserProfile>> mCall;

    SignUpPresenter(final ApiService service, final SignUpContract.View view) {
        mService = service;
        mView = view;
    }

    @Override
    public void onSignUpClicked() {
        // Validation lives in the view; the presenter receives only input that has already been
        // checked.
        mView.validSignUpForm();

    }

    @Override
    public void loadEmailsSuggestion(@NonNull final Context context) {
        final List<String> emails = EmailSuggestionUtil.getEmailsSuggestion(context);
        mView.setEmailsSuggestion(emails);
    }

    @Override
    public void createAccount(@NonNull final String firstName, @NonNull final String lastName,
            @NonNull final String email, @NonNull final String password) {

        mView.setProgressIndicator(true);
        //noinspection ConstantConditions
        mCall = mService.createAccount(firstName, lastName, email, password);
        mCall.enqueue(new Callback<Result<UserProfile>>() {
            @Override
            public void onResponse(final Call<Result<UserProfile>> call,
                    final Response<Result<UserProfile>> response) {
                // Null after onDestroyView. Cancelling the call makes Retrofit report onFailure,
                // and this same check drops it.
                if (mView != null) {
                    mView.setProgressIndicator(false);

                    // Success needs a 2xx status and a body that carries data; a 2xx status alone
                    // is not enough.
                    if (response.isSuccessful()) {
                        final Result<UserProfile> result = response.body();
                        // A successful response without a body or data shows the generic error.
                        if (result != null && result.getData() != null) {
                            mView.setUserProfile(result.getData());
                        } else {
                            mView.showError(null);
                        }
                    } else {
                        // Passes the HTTP reason phrase, such as "Conflict" for 409, which the
                        // view turns into a specific message.
                        mView.showError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(final Call<Result<UserProfile>> call, final Throwable t) {
                if (mView != null) {
                    mView.setProgressIndicator(false);
                    mView.showError(null);
                }
            }
        });
    }

    /** Attaches the fragment's new view after onDestroyView detached the old one. */
    void attachView(final SignUpContract.View view) {
        mView = view;
    }

    @Override
    public void onDestroyView() {
        mView = null;
        if (mCall != null) {
            // Cancelling stops the pending request so no callback does further work for a
            // destroyed view.
            mCall.cancel();
        }
    }
}
