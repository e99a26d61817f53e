/*
 * The fragment owns the login screen and a LoginPresenter created once in onCreate. The
 * presenter's view reference is dropped in onDestroyView and restored in onCreateView, so a
 * recreated view receives results again. The binding ties the email and password boxes to
 * ModelView. The login button (through the presenter) and the password box's done/Enter action
 * both run validLoginForm. The presenter answers through setProgressIndicator, showError or
 * setUserProfile, and saved emails feed the email box's suggestions.
 */
package com.solranex.ui.account.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.FragLoginBinding;
import com.solranex.model.UserProfile;
import com.solranex.ui.account.ForgotPasswordActivity;
import com.solranex.util.EmailSuggestionUtil;

import java.util.List;

/**
 * Login form. Input is checked locally before the presenter is asked to log in. On success the
 * profile is stored and the host activity finishes with RESULT_OK.
 */
public class LoginFragment extends Fragment implements LoginContract.View {
    /**
     * Replaced on each onCreateView, so it always points at the current view hierarchy.
     */
    private FragLoginBinding binding;
    private LoginPresenter mPresenter;
    /**
     * One instance for the fragment's lifetime, handed to every new binding.
     */
    private final LoginContract.ModelView mModel = new LoginContract.ModelView();

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, not per view, so it outlives view recreation.
        mPresenter = new LoginPresenter(new ServiceCreatorImpl().getService(), this);
    }

    @Override
    public void onDestroyView() {
        // Called before super so the presenter detaches and cancels its call before the views go
        // away. This keeps a late response from touching a dead binding.
        mPresenter.onDestroyView();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        binding = FragLoginBinding.inflate(inflater, container, false);
        binding.setModel(mModel);
        // Needed after view recreation, because onDestroyView set the presenter's view to null.
        mPresenter.attachView(this);
        // The presenter receives the layout's button clicks as UserActionListener.
        binding.setUserAction(mPresenter);
        binding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int id,
                    final KeyEvent keyEvent) {
                // The keyboard's done action or Enter submits the form.
                if (id == EditorInfo.IME_ACTION_DONE
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    validLoginForm();
                    // Returning true consumes the action, so it is not handled a second time.
                    return true;
                }
                return false;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, because setEmailsSuggestion writes into binding.email.
        mPresenter.loadEmailsSuggestion(getContext());
    }

    @Override
    public void setEmailsSuggestion(@NonNull final List<String> emails) {
        // Feeds the email box's dropdown with the saved addresses.
        final ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line,
                        emails);
        binding.email.setAdapter(adapter);
    }

    @Override
    public void setProgressIndicator(final boolean active) {
        // The framework's short animation duration for the fade.
        final int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Fade the form out while the brand loading view shows (or the other way round).
        binding.loginForm.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.loginForm.animate()
                .setDuration(shortAnimTime)
                .alpha(active ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        binding.loginForm.setVisibility(active ? View.GONE : View.VISIBLE);
                    }
                });

        binding.brandLayout.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserProfile(@NonNull final UserProfile userProfile) {
        final Context context = getContext();
        // The profile is stored before the activity finishes, so whatever runs next can read it.
        UserProfile.setCurrent(context, userProfile);
        // The email that passed validation is saved for future suggestions.
        EmailSuggestionUtil.addEmailToHistory(context, mModel.email.get());
        final FragmentActivity act = getActivity();
        // getActivity can be null once the fragment is detached. In that case the profile is still
        // stored, but nothing is finished.
        if (act != null) {
            act.setResult(Activity.RESULT_OK);
            act.finish();
        }
    }

    @Override
    public void showError(@Nullable final String message) {
        // A null message, sent on network failure, falls back to the generic error text.
        new AlertDialog.Builder(getContext())
                .setMessage(message == null ? getString(R.string.something_wrong) : message)
                .setNegativeButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showSignInUnavailable() {
        // Shown for both social sign-in buttons.
        new AlertDialog.Builder(getContext()).setMessage(R.string.sign_in_unavailable)
                .setNegativeButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void openForgotPassword() {
        final Intent intent = new Intent(getContext(), ForgotPasswordActivity.class);
        // Passes the typed email, which may be null or empty, so the next screen can prefill it.
        intent.putExtra(ForgotPasswordActivity.EXTRA_EMAIL, mModel.email.get());
        startActivity(intent);
    }

    @Override
    public void validLoginForm() {
        final InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard first so the error marks and dialogs are not covered.
        imm.hideSoftInputFromWindow(binding.email.getWindowToken(), 0);

        // Clears old errors so only the current problems are marked.
        binding.email.setError(null);
        binding.password.setError(null);

        final String email = mModel.email.get();
        final String password = mModel.password.get();

        // As in sign-up, the topmost invalid field ends up focused.
        View focusView = null;
        // Password is checked before email, so when both fail the email field takes focus.
        // Example: both empty sets both errors, and focus lands on email.
        if (TextUtils.isEmpty(password)) {
            binding.password.setError(getString(R.string.error_field_required));
            focusView = binding.password;
        }
        if (TextUtils.isEmpty(email)) {
            binding.email.setError(getString(R.string.error_field_required));
            focusView = binding.email;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.email.setError(getString(R.string.error_invalid_email));
            focusView = binding.email;
        }

        if (focusView != null) {
            focusView.requestFocus();
        } else {
            // Reached only when the password is non-empty and the email is non-empty and matches
            // the address pattern.
            mPresenter.login(email, password);
        }
    }
}
