/*
 * Sends a password-reset request for an email address. The field may be prefilled from the
 * launching intent and is checked locally; only a valid address starts an asynchronous API call.
 * The activity is its own Retrofit callback, so onResponse and onFailure close the blocking
 * progress dialog and show either a success message, whose dismissal finishes the screen, or a
 * generic error. The pending call is kept in a field so onDestroy can cancel it, and a cancelled
 * call returns from onFailure without touching the dialogs.
 */
package com.solranex.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActForgotPasswordBinding;
import com.solranex.model.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements Callback<Result<Map<String, String>>>
{
    /**
     * Intent extra key for the address to prefill; when it is absent, the field starts empty.
     */
    public static final String EXTRA_EMAIL = "email";

    @SuppressWarnings("NullableProblems")
    private ActForgotPasswordBinding binding;
    private ProgressDialog mProgress;
    private Call<Result<Map<String, String>>> mCall;
    /**
     * Built once per activity from ServiceCreatorImpl; every reset request from this screen goes
     * through it.
     */
    private final ApiService mApi = (new ServiceCreatorImpl()).getService();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_forgot_password);

        if (getIntent().hasExtra(EXTRA_EMAIL)) {
            binding.email.setText(getIntent().getStringExtra(EXTRA_EMAIL));
        }

        binding.email.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent)
            {
                // The keyboard's send action hides the keyboard and runs the same check and submit
                // as the button. Passing null is fine because onClickResetPassword never reads its
                // view.
                if (id == EditorInfo.IME_ACTION_SEND) {
                    hideInput();
                    onClickResetPassword(null);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling makes Retrofit report onFailure with a cancelled call, which the early return
        // there ignores, so no dialog is shown on a destroyed activity.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    public void onClickCancel(View v)
    {
        finish();
    }

    public void onClickResetPassword(View v)
    {
        String email = binding.email.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            binding.email.setError(getString(R.string.error_field_required));
            focusView = binding.email;
            cancel = true;
        }
        else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.email.setError(getString(R.string.error_invalid_email));
            focusView = binding.email;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt the reset and focus the
            // form field with an error.
            focusView.requestFocus();
        }
        else {
            // The dialog is indeterminate and not cancelable, so the user cannot back out while
            // the request runs; only the callbacks dismiss it.
            mProgress = ProgressDialog.show(this, null, getString(R.string.submitting), true, false);
            mCall = mApi.forgotPassword(email);
            mCall.enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<Result<Map<String, String>>> call, Response<Result<Map<String, String>>> response)
    {
        mProgress.dismiss();
        // Any successful HTTP status counts as sent; the Result body is not inspected.
        if (response.isSuccessful()) {
            // Display message with result
            new AlertDialog.Builder(this)
                    .setMessage(R.string.email_to_reset_password_sent)
                    .setOnDismissListener(new DialogInterface.OnDismissListener()
                    {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface)
                        {
                            // Tapping OK, or dismissing the message any other way, closes the
                            // screen.
                            finish();
                        }
                    })
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
        else {
            // An unsuccessful status gets the same generic error as a network failure and leaves
            // the user on the form to retry.
            showGenericErrorDialog();
        }
    }

    @Override
    public void onFailure(Call<Result<Map<String, String>>> call, Throwable t)
    {
        if (call.isCanceled()) {
            return;
        }
        mProgress.dismiss();
        showGenericErrorDialog();
    }

    private void showGenericErrorDialog()
    {
        new AlertDialog.Builder(this)
                .setMessage(R.string.error_while_resetting_password)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private void hideInput()
    {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.email.getWindowToken(), 0);
    }
}
