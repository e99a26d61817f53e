/*
 * Extends the HTML text screen to show open-source license text obtained from Google Play
 * services. Each onPostResume shows the loading view, installs a WebViewClient that hides it once
 * a page finishes, and starts a background task that fetches the license text and loads it into
 * the WebView. onDestroy cancels the most recent task.
 */
package com.solranex.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solranex.R;
import com.solranex.util.VideoUtil;
import com.google.android.gms.common.GoogleApiAvailability;

public class LegalNoticesActivity extends HtmlTextActivity {

    /**
     * Static nested class, so the task keeps only the WebView, not the activity.
     */
    static class LoadLicenseInfoAsync extends AsyncTask<Context, Void, String> {

        final WebView mWebView;

        LoadLicenseInfoAsync(WebView webView) {
            mWebView = webView;
        }

        @Override
        protected String doInBackground(Context... contexts) {
            GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
            // Runs on a background thread; contexts[0] is the activity passed to execute.
            return instance.getOpenSourceSoftwareLicenseInfo(contexts[0]);
        }

        @Override
        protected void onPostExecute(String string) {
            try {
                Resources resources = mWebView.getContext().getResources();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                int margin = resources.getDimensionPixelSize(R.dimen.htmlMargin);
                // Converts pixels to density-independent units, rounding up: 33 px at density 2.0
                // gives 16.5 and then 17.
                margin = (int) Math.ceil(margin / metrics.density);
                VideoUtil.setupWebView(mWebView, string, margin);
            } catch (Exception ignore) {}
        }
    }

    private LoadLicenseInfoAsync task;

    @Override
    protected void onPostResume() {
        super.onPostResume();

        mBinding.loadingView.setVisibility(View.VISIBLE);

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.loadingView.setVisibility(View.GONE);
            }
        });

        task = new LoadLicenseInfoAsync(mBinding.webView);

        // Runs on every resume, so returning to the screen fetches and reloads the text again.
        task.execute(new Context[]{ this });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != task) {
            // cancel(true) may interrupt the background work and stops onPostExecute from running
            // for this task.
            task.cancel(true);
        }
        task = null;
    }
}
