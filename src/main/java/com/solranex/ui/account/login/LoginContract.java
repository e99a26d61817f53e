/*
 * Declares the login screen's pieces. The View shows suggestions, progress, errors and the
 * signed-in profile. The Presenter loads suggestions, logs in and is told when the view goes away.
 * UserActionListener takes the button clicks the fragment hands to its binding. ModelView holds
 * the two form fields.
 */
package com.solranex.ui.account.login;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.UserProfile;

import java.util.List;

public interface LoginContract {

    interface View {
        void setEmailsSuggestion(@NonNull List<String> emails);

        void setProgressIndicator(boolean active);

        void setUserProfile(@NonNull UserProfile userProfile);

        void showError(@Nullable String message);

        void showSignInUnavailable();

        /**
         * Checks the form and, only when both fields pass, asks the presenter to log in.
         */
        void validLoginForm();

        void openForgotPassword();
    }

    interface Presenter {
        void loadEmailsSuggestion(@NonNull Context context);

        void login(@NonNull String email, @NonNull String password);

        /**
         * Drops the presenter's view reference and cancels any login call still running.
         */
        void onDestroyView();
    }

    interface UserActionListener {
        void onGoogleButtonClicked();

        void onFacebookButtonClicked();

        void onForgotPasswdButtonClicked();

        void onLoginButtonClicked();
    }

    /**
     * The form fields, kept in step with the email and password boxes by the binding.
     */
    class ModelView {
        public final ObservableField<String> email = new ObservableField<>();
        public final ObservableField<String> password = new ObservableField<>();
    }
}
