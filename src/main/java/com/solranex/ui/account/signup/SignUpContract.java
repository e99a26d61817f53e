/*
 * Declares the sign-up screen's contract. The View shows suggestions, progress, errors and the
 * created profile, and validates the form. The Presenter loads suggestions, creates an account
 * from four required strings and is told when the view goes away. UserActionListener takes the
 * sign-up click.
 */
package com.solranex.ui.account.signup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.UserProfile;

import java.util.List;

public interface SignUpContract {

    interface View {
        void setEmailsSuggestion(@NonNull List<String> emails);

        void setProgressIndicator(boolean active);

        void setUserProfile(@NonNull UserProfile userProfile);

        void showError(@Nullable String message);

        void validSignUpForm();
    }

    interface Presenter {
        void loadEmailsSuggestion(@NonNull Context context);

        void createAccount(@NonNull String firstName, @NonNull String lastName, @NonNull String email,
                @NonNull String password);

        void onDestroyView();
    }

    interface UserActionListener {
        void onSignUpClicked();
    }
}
