/*
 * Shows a contact form for a module item, checks its four fields, sends them through the API
 * service and reports the result in an alert dialog. onCreate reads the module name and id from
 * the launching intent and sets up a card transition. onResume binds a new SendEmail filled from
 * the current profile, and onClickSubmit checks that bound model and queues the request. The
 * mDestroyed flag, set in onDestroy, is read by the async callbacks so they return early once the
 * activity is gone. mProgress lets onDestroy dismiss a progress dialog that is still showing.
 */
package com.solranex.ui.sendEmail;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActSendEmailBinding;
import com.solranex.model.SendEmail;
import com.solranex.model.UserProfile;
import com.solranex.ui.transitions.FabTransform;
import com.solranex.ui.transitions.MorphTransform;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for the send email feature.
 */
public class SendEmailActivity extends AppCompatActivity {
    public static final String EXTRA_MODULE = "module";
    public static final String EXTRA_MODULE_ID = "module_id";
    private static final String TAG = "SendEmailActivity";
    /**
     * The service is built when the activity object is created, before onCreate runs.
     */
    private ApiService mService = new ServiceCreatorImpl().getService();
    private ActSendEmailBinding binding;
    private String mModuleName;
    private long mModuleId;
    private ProgressDialog mProgress;
    private boolean mDestroyed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_send_email);
        mModuleName = getIntent().getStringExtra(EXTRA_MODULE);
        // A missing id extra gives 0, and that value is sent as the item id unchanged.
        mModuleId = getIntent().getLongExtra(EXTRA_MODULE_ID, 0);

        View cardView = findViewById(R.id.sendEmail_form);
        // On Lollipop and later, FabTransform.setup is tried first, and MorphTransform.setup runs
        // with the primary color and the default card radius only if it returns false. Below
        // Lollipop, neither runs, because the && stops at the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !FabTransform.setup(this, cardView)) {
            int mColor = ContextCompat.getColor(this, R.color.colorPrimary);
            int mRadius = getResources().getDimensionPixelSize(R.dimen.cardview_default_radius);
            MorphTransform.setup(this, cardView, mColor, mRadius);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the bound model is replaced by a new SendEmail each time.
        // With no current profile, name and email start unset.
        UserProfile profile = UserProfile.getCurrent(this);
        SendEmail sendEmail = new SendEmail();
        if (profile != null) {
            sendEmail.setEmail(profile.getEmail());
            sendEmail.setName(profile.getDisplayName());
        }

        binding.setSendEmail(sendEmail);
    }

    @Override
    protected void onDestroy() {
        // Set before the dismiss so that any callback that arrives later returns early. Otherwise
        // it would dismiss dialogs or open a new one on a finished activity.
        mDestroyed = true;
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
        super.onDestroy();
    }

    public void onClickCancel(View view) {
        onBackPressed();
    }

    public void onClickSubmit(View view) {
        SendEmail sendEmail = binding.getSendEmail();

        String email = sendEmail.getEmail();
        // Every check runs even after one fails, so all invalid fields show their error at once
        // instead of only the first one.
        boolean hasError = false;

        if (TextUtils.isEmpty(sendEmail.getName())) {
            binding.name.setError(getString(R.string.name_cannot_be_empty));
            hasError = true;
        }
        // The email must be non-empty and match the platform Patterns.EMAIL_ADDRESS pattern. That
        // pattern needs at least one dot in the domain, so "a@b" fails.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.email.setError(getString(R.string.error_invalid_email));
            hasError = true;
        }
        if (TextUtils.isEmpty(sendEmail.getSubject())) {
            binding.subject.setError(getString(R.string.subject_cannot_be_empty));
            hasError = true;
        }
        if (TextUtils.isEmpty(sendEmail.getText())) {
            binding.text.setError(getString(R.string.text_cannot_be_empty));
            hasError = true;
        }

        if (!hasError) {
            // The item id from the intent extra is copied into the model only here, just before it
            // is read back for the request.
            sendEmail.setItemId(mModuleId);
            // The dialog is indeterminate and not cancelable, so the user cannot leave it. Both
            // callbacks dismiss it, or onDestroy does if the screen is gone first.
            ProgressDialog progress = ProgressDialog.show(this, null, getString(R.string.submitting), true, false);
            // Kept in a field only so onDestroy can dismiss it. The callbacks use the captured
            // local.
            mProgress = progress;
            mService.sendEmail(
                    mModuleName,
                    sendEmail.getName(),
                    email,
                    sendEmail.getSubject(),
                    sendEmail.getText(),
                    sendEmail.getItemId())
                    .enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            // Retrofit delivers callbacks on the Android main thread, so this
                            // check and the dialog calls run on the UI thread.
                            if (mDestroyed) {
                                return;
                            }
                            progress.dismiss();
                            // Only a 2xx response counts as sent. Any other status shows the error
                            // text and leaves the form open for another try.
                            if (response.isSuccessful()) {
                                showDialog(getString(R.string.message_was_sent_successfully), true);
                            } else {
                                showDialog(getString(R.string.error_while_posting_the_message), false);
                            }
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {
                            if (mDestroyed) {
                                return;
                            }
                            progress.dismiss();
                            showDialog(getString(R.string.error_while_posting_the_message), false);
                        }
                    });
        }
    }

    /**
     * When dismissForm is true, the activity is left through onBackPressed however the alert is
     * dismissed, by OK or otherwise. When it is false, the form stays so the user can retry.
     */
    private void showDialog(String message, boolean dismissForm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        if (dismissForm) {
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onBackPressed();
                }
            });
        }
        builder.show();
    }
}
