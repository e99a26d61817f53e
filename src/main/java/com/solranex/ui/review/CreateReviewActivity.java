/*
 * Shows a form for reviewing the listing or article passed in the intent, checks the input and
 * posts it through the API. onCreate turns the module into a name and id that onClickSubmit later
 * sends. The pending call and progress dialog are kept in fields so onDestroy can cancel and
 * dismiss them. A result dialog either leaves the form open for corrections or closes it, and
 * RESULT_OK is set only for an approved review.
 */
package com.solranex.ui.review;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.DirectoryApiErrors;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActReviewCreateBinding;
import com.solranex.model.CreateReviewResult;
import com.solranex.model.Review;
import com.solranex.model.UserProfile;
import com.solranex.model.conf.ConfReview;
import com.solranex.model.conf.Config;
import com.solranex.model.conf.Content;
import com.solranex.model.module.Article;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.ui.transitions.FabTransform;
import com.solranex.ui.transitions.MorphTransform;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Allow creating new review for listing/article.
 * <ul>
 * <li>The review is associated to a module passed through {@code module} extra.</li>
 * <li>If the user is logged, the review is associated to this user.</li>
 * </ul>
 */
public class CreateReviewActivity extends AppCompatActivity {

    /**
     * Intent extra key. The value must be a parcelable Listing or Article; any other module closes
     * the activity.
     */
    public static final String EXTRA_MODULE = "module";

    private static final String TAG = "CreateReview";

    private ActReviewCreateBinding binding;
    private ApiService mService = new ServiceCreatorImpl().getService();

    /**
     * Set once in onCreate and sent unchanged with every submit request.
     */
    private String mModuleName;
    private long mModuleId;
    private Review mReview;
    private ConfReview mConfReview;
    private Call<CreateReviewResult> mSubmitCall;
    private ProgressDialog mProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_review_create);
        // The keyboard's send action on the message field submits the form. Returning true
        // consumes only that action, so other actions keep their default handling.
        binding.message.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onClickSubmit(v);
                    handled = true;
                }
                return handled;
            }
        });

        Config config = DirectoryApp.getInstance().getConfig();
        Content content = config.getContent();
        mConfReview = content.getReviews();

        mReview = new Review();

        Module module = getIntent().getParcelableExtra(EXTRA_MODULE);
        mReview.setModule(module);

        // Null when nobody is logged in; onClickSubmit treats that as an anonymous reviewer who
        // must give a name.
        UserProfile profile = UserProfile.getCurrent(this);
        binding.setProfile(profile);
        binding.setReview(mReview);

        if (module instanceof Listing) {
            mModuleName = "listing";
            mModuleId = ((Listing) module).getId();
        } else if (module instanceof Article) {
            mModuleName = "article";
            mModuleId = ((Article) module).getId();
        } else {
            // Anything other than a Listing or Article, including a missing extra, ends the
            // activity. The return skips displayViews, so no transition or animation starts on a
            // finishing activity.
            Log.d(TAG, "onCreate: Module parameter is not valid. " + module);
            finish();
            return;
        }
        displayViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first makes the callbacks see isCanceled() and return early, so they never
        // touch the dismissed dialog or show a dialog on a destroyed activity.
        if (mSubmitCall != null) {
            mSubmitCall.cancel();
        }
        if (mProgress != null) {
            mProgress.dismiss();
        }
        super.onDestroy();
    }

    private void displayViews() {
        // Shared-element transitions need API 21 or later. If FabTransform.setup returns false,
        // the form instead morphs into a white card with the standard card corner radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boolean success = FabTransform.setup(this, binding.reviewForm);
            if (!success) {
                int color = ContextCompat.getColor(this, android.R.color.white);
                int radius = getResources().getDimensionPixelSize(R.dimen.cardview_default_radius);
                MorphTransform.setup(this, binding.reviewForm, color, radius);
            }
        }

        Animation avatarAnim = AnimationUtils.loadAnimation(this, R.anim.avatar_in);
        binding.accountAvatar.startAnimation(avatarAnim);
    }

    public void onClickCancel(View view) {
        binding.message.setError(null);
        binding.title.setError(null);

        onBackPressed();
    }

    public void onClickSubmit(View view) {
        Review review = binding.getReview();
        UserProfile profile = binding.getProfile();

        // 0 stands for "no account" and is sent as the user id for anonymous reviews.
        long userId = 0L;
        boolean userLogged = profile != null;
        if (userLogged) {
            userId = profile.getId();
        }

        String name = review.getReviewer().getName();
        String email = review.getReviewer().getEmail();
        String title = review.getTitle();
        String text = review.getText();
        float rating = review.getRating();
        String location = review.getLocation();

        boolean cancel = false;

        // All field checks run before the single return, so every missing field is flagged at
        // once. A name is required only when no profile is logged in.
        if (!userLogged && TextUtils.isEmpty(name)) {
            binding.reviewerName.setError(getString(R.string.error_field_required));
            binding.reviewerName.requestFocus();
            cancel = true;
        }

        if (TextUtils.isEmpty(title)) {
            binding.title.setError(getString(R.string.error_field_required));
            cancel = true;
        }

        if (TextUtils.isEmpty(text)) {
            binding.message.setError(getString(R.string.error_field_required));
            cancel = true;
        }

        // The rating is checked only after all text fields pass, so its dialog never appears
        // alongside field errors. Any rating below 1, such as 0 or 0.5, is refused.
        if (!cancel && rating < 1) {
            showDialog(getString(R.string.rating_error), false);
            cancel = true;
        }

        if (cancel) {
            return;
        }

        // Indeterminate and not cancelable, so the user cannot dismiss it and resubmit while the
        // request runs.
        final ProgressDialog progress = ProgressDialog.show(this, null,
                getString(R.string.submitting), true, false);
        mProgress = progress;

        Call<CreateReviewResult> call = mService.review(name, email, location, title, text, rating,
                mModuleName, mModuleId, userId);
        mSubmitCall = call;
        call.enqueue(new Callback<CreateReviewResult>() {
            @Override
            public void onResponse(Call<CreateReviewResult> call, Response<CreateReviewResult> response) {
                // A call cancelled in onDestroy still reaches this callback. Returning here avoids
                // working on a destroyed activity.
                if (call.isCanceled()) {
                    return;
                }
                progress.dismiss();
                if (response.isSuccessful()) {
                    CreateReviewResult result = response.body();
                    Review review = result.getData();
                    // Only an approved review sets RESULT_OK, which the caller uses to reload its
                    // list. A review that is not approved still closes the form through the
                    // dismissing dialog, but returns no OK result.
                    if (review.isApproved()) {
                        setResult(RESULT_OK);
                    }
                    showDialog(result.getMessage(), true);
                } else {
                    try {
                        // The server's error body is parsed for a message. If reading it throws
                        // IOException, a fixed message is shown instead, and in both cases the
                        // form stays open.
                        String message = DirectoryApiErrors.create(response.errorBody()).defaultMessage();
                        showDialog(message, false);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showDialog("Error while posting review.", false);
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateReviewResult> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                progress.dismiss();
                showDialog("Error while posting review.", false);
            }
        });
    }

    /**
     * Every dialog has a single OK button. When dismissForm is true, dismissing the dialog in any
     * way calls onBackPressed, which leaves the form.
     */
    private void showDialog(String message, final boolean dismissForm) {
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
