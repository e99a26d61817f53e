/*
 * Collects a first name, last name, email and password for a new account, checks them locally, and
 * hands valid input to SignUpPresenter. The presenter calls the service and reports back through
 * the SignUpContract.View methods here. The presenter is created once in onCreate, re-attached to
 * each new view in onCreateView and detached in onDestroyView, so replies that arrive after the
 * view is gone are dropped. validSignUpForm runs from the keyboard enter key or from the bound
 * presenter's onSignUpClicked, and only a form that passes every check reaches createAccount. On
 * success the profile is stored and the host activity finishes with RESULT_OK.
 */
package com.solranex.ui.account.signup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.FragSignupBinding;
import com.solranex.model.UserProfile;

import java.util.List;

public class SignUpFragment extends Fragment implements SignUpContract.View {
    /**
     * Replaced on every onCreateView, so it always refers to the current view hierarchy.
     */
    private FragSignupBinding binding;
    private SignUpPresenter mPresenter;


    public SignUpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter outlives views: it is built once per fragment instance and reconnected to
        // each new view through attachView.
        mPresenter = new SignUpPresenter(new ServiceCreatorImpl().getService(), this);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super clears the presenter's view and cancels any pending request, so a
        // late reply cannot touch views that are being torn down.
        mPresenter.onDestroyView();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        binding = FragSignupBinding.inflate(inflater, container, false);
        final View root = binding.getRoot();
        // Needed because onDestroyView cleared the presenter's view, and a fragment coming back
        // from the back stack gets a new view without a new onCreate.
        mPresenter.attachView(this);
        // Gives the layout's userAction binding variable the presenter, whose onSignUpClicked
        // calls back into validSignUpForm.
        binding.setUserAction(mPresenter);
        binding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int id,
                    final KeyEvent keyEvent) {
                boolean handled = false;
                // IME actions such as Done can arrive with a null event; those return false so the
                // default editor handling still runs.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    validSignUpForm();
                    handled = true;
                }
                return handled;
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.disclaimer.setLinksClickable(true);
        binding.disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        final String disclaimerText = getString(R.string.sign_up_disclaimer);
        // The disclaimer string carries HTML markup; together with LinkMovementMethod above, its
        // links become tappable.
        @SuppressWarnings("deprecation") final Spanned html = Html.fromHtml(disclaimerText);
        binding.disclaimer.setText(html);
        // The presenter answers synchronously by calling setEmailsSuggestion with the suggested
        // addresses.
        mPresenter.loadEmailsSuggestion(getContext());
    }

    private boolean isEmailValid(final String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private boolean isPasswordValid(final String password) {
        // Strictly greater than 4: "abcd" is rejected and "abcde" is accepted.
        return password.length() > 4;
    }

    @Override
    public void setEmailsSuggestion(@NonNull final List<String> emails) {
        // Feeds the email field's autocomplete dropdown with the suggested addresses, one per
        // line.
        final ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line,
                        emails);
        binding.email.setAdapter(adapter);
    }

    @Override
    public void setProgressIndicator(final boolean active) {
        final boolean show = active;

        // Fade the form out and the progress spinner in (or the other way round).
        final int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once and again when the fade ends, so the final state holds even if
        // the animation is cut short.
        binding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.loginForm.animate()
                .setDuration(shortAnimTime)
                .alpha(show ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        binding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });

        // The brand layout's loading view follows the same active flag as the progress bar.
        binding.brandLayout.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);

        binding.progressBar.setVisibility(active?View.VISIBLE:View.GONE);
        binding.progressBar.animate()
                .setDuration(shortAnimTime)
                .alpha(active?1:0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void setUserProfile(@NonNull final UserProfile userProfile) {
        final Context context = getContext();
        // The profile is stored before the activity finishes, so whatever the parent shows after
        // RESULT_OK can read it.
        UserProfile.setCurrent(context, userProfile);
        //setResult to parent activity
        final FragmentActivity act = getActivity();
        if (act != null) {
            act.setResult(Activity.RESULT_OK);
            act.finish();
        }
    }

    @Override
    public void showError(@Nullable final String message) {
        final String error;
        if (message == null) {
            error = getString(R.string.something_wrong);
        } else if ("Conflict".equals(message)) {
            error = getString(R.string.email_in_use);
        } else {
            error = message;
        }

        new AlertDialog.Builder(getContext()).setMessage(error)
                .setNegativeButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void validSignUpForm() {
        final InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard first so error hints and the progress view are not covered.
        imm.hideSoftInputFromWindow(binding.email.getWindowToken(), 0);

        // Reset errors.
        binding.email.setError(null);
        // Only the email and password errors are reset here; the name fields get their errors set
        // below.
        binding.password.setError(null);

        // Store values at the time of the sign up attempt.
        final String firstName = binding.firstName.getText().toString();
        final String lastName = binding.lastName.getText().toString();
        final String email = binding.email.getText().toString();
        final String password = binding.password.getText().toString();

        boolean cancel = false;
        // Each failing check overwrites this field, so the check that runs last wins the focus.
        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
            binding.password.setError(getString(R.string.error_invalid_password));
            focusView = binding.password;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            binding.email.setError(getString(R.string.error_field_required));
            focusView = binding.email;
            cancel = true;
        } else if (!isEmailValid(email)) {
            binding.email.setError(getString(R.string.error_invalid_email));
            focusView = binding.email;
            cancel = true;
        }

        // Check for valid Last name
        if (TextUtils.isEmpty(lastName)) {
            binding.lastName.setError(getString(R.string.error_invalid_last_name));
            focusView = binding.lastName;
            cancel = true;
        }
        // Check for valid First name
        if (TextUtils.isEmpty(firstName)) {
            binding.firstName.setError(getString(R.string.error_invalid_first_name));
            focusView = binding.firstName;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt sign up and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Reached only when all four checks passed; the presenter then shows progress and
            // sends the request.
            mPresenter.createAccount(firstName, lastName, email, password);
        }
    }
}
