/*
 * Shows a titled page of HTML text in a WebView. onCreate applies an optional theme extra,
 * installs the toolbar with an up button, and binds the title and HTML passed as intent extras.
 * onPostCreate then checks the intent's data URI: for host "terms" or "privacy" it fetches that
 * document from the API, shows a loading view while the call is outstanding, and on success
 * replaces the title and WebView content. Subclasses reuse mBinding to reach the same views.
 */
package com.solranex.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.RichTextActivityBinding;
import com.solranex.model.PrivacyPolicy;
import com.solranex.model.Result;
import com.solranex.model.TermsOfUse;
import com.solranex.util.VideoUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Renders & displays HTML text on a WebView
 */
public class HtmlTextActivity extends AppCompatActivity {

    /**
     * Carries a style resource id; when absent the default -1 leaves the manifest theme in place.
     */
    public static final String EXTRA_THEME = "theme";

    /**
     * Protected so subclasses can drive loadingView and webView directly.
     */
    protected RichTextActivityBinding mBinding;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {

        // setTheme has to run before super.onCreate and setContentView for the theme to apply to
        // the inflated views.
        int theme = getIntent().getIntExtra(EXTRA_THEME, -1);
        if (-1 != theme) {
            setTheme(theme);
        }

        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.rich_text_activity);
        setSupportActionBar(mBinding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The assert only runs with assertions enabled; otherwise a null action bar fails on the
        // next line.
        assert null != actionBar;
        actionBar.setDisplayHomeAsUpEnabled(true);

        String text = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        setTitle(text);

        // The same variable is reused for the HTML extra after the title has been applied.
        text = getIntent().getStringExtra(Intent.EXTRA_HTML_TEXT);
        mBinding.setHtml(text);
    }

    @Override
    protected void onPostCreate(@Nullable final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Read once in pixels and captured by both callbacks below.
        final float margin = getResources().getDimension(R.dimen.htmlMargin);
        Uri uri = getIntent().getData();

        // Without a data URI the page keeps only the content bound from the extras.
        if (null != uri) {

            ApiService apiService = new ServiceCreatorImpl().getService();

            String host = uri.getHost();

            // Only the hosts "terms" and "privacy" trigger a fetch; any other host leaves the page
            // as bound.
            if ("terms".equals(host)) {

                mBinding.loadingView.setVisibility(View.VISIBLE);
                apiService.terms().enqueue(new Callback<Result<TermsOfUse>>() {
                    @Override
                    public void onResponse(Call<Result<TermsOfUse>> call,
                                           Response<Result<TermsOfUse>> response) {

                        // Hidden on every response, including unsuccessful HTTP statuses.
                        mBinding.loadingView.setVisibility(View.GONE);

                        if (response.isSuccessful()) {

                            Result<TermsOfUse> result = response.body();
                            // On a successful response the body is used without a null check.
                            TermsOfUse termsOfUse = result.getData();

                            // Null data leaves the title and content from onCreate unchanged.
                            if (null != termsOfUse) {
                                setTitle(termsOfUse.getTitle());
                                VideoUtil.setupWebView(mBinding.webView, termsOfUse.getBody(), margin);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Result<TermsOfUse>> call, Throwable t) {
                        // A network failure only hides the loading view; the existing content
                        // stays and no message is shown.
                        mBinding.loadingView.setVisibility(View.GONE);
                    }
                });

            } else if ("privacy".equals(host)) {

                mBinding.loadingView.setVisibility(View.VISIBLE);
                apiService.privacy().enqueue(new Callback<Result<PrivacyPolicy>>() {
                    @Override
                    public void onResponse(Call<Result<PrivacyPolicy>> call,
                                           Response<Result<PrivacyPolicy>> response) {

                        mBinding.loadingView.setVisibility(View.GONE);

                        if (response.isSuccessful()) {

                            Result<PrivacyPolicy> result = response.body();
                            PrivacyPolicy privacyPolicy = result.getData();

                            if (null != privacyPolicy) {
                                setTitle(privacyPolicy.getTitle());
                                VideoUtil.setupWebView(mBinding.webView, privacyPolicy.getBody(), margin);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Result<PrivacyPolicy>> call, Throwable t) {
                        mBinding.loadingView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied on every finish path, including the up button through onBackPressed.
        overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_right );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up button behaves exactly like back.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
