/*
 * Binding adapter that fills a WebView with HTML text. setupWebView hides the view for empty text;
 * otherwise it configures JavaScript, storage and a chrome client. It then wraps the text with
 * createHtmlContent in a page with viewport, font and margin styling, and loads it. When the
 * hosting activity has a view with id videoLayout, a VideoEnabledWebChromeClient moves video
 * between the WebView's parent and that layout and switches the window in and out of full screen.
 */
package com.solranex.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solranex.R;
import com.solranex.ui.widget.webView.VideoEnabledWebChromeClient;
import com.google.common.base.Charsets;

import java.util.regex.Pattern;

public final class VideoUtil {

	private VideoUtil() {
	}

	@SuppressLint("SetJavaScriptEnabled")
	@BindingAdapter(value = {"textHtml", "margin"}, requireAll = false)
	public static void setupWebView(final WebView webView, final String textHtml, final float margin) {
		// Returns before any setting is applied, so an empty text only hides the view.
		if (TextUtils.isEmpty(textHtml)) {
			webView.setVisibility(View.GONE);
			return;
		} else {
			webView.setVisibility(View.VISIBLE);
		}

		webView.setScrollbarFadingEnabled(true);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getSettings().setUserAgentString("Android Mozilla/5.0 AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

		final Context context = webView.getContext();

		if (context instanceof AppCompatActivity) {
			final AppCompatActivity activity = (AppCompatActivity) context;
			/**
			 * This view is a container for the view that will go full screen
			 */
			final ViewGroup nonVideoLayout = (ViewGroup) webView.getParent();

			/**
			 * Where the video will be shown
			 */
			final ViewGroup videoLayout = activity.findViewById(R.id.videoLayout);

			if (videoLayout != null) {
				/**
				 * Inject the chrome client interface
				 */
				final VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout);
				webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
					@Override
					public void toggledFullscreen(boolean fullscreen) {
						// Entering full screen sets the fullscreen and keep-screen-on flags, hides
						// the action bar and frees the orientation. Leaving clears both flags,
						// shows the action bar and locks portrait again.
						if (fullscreen) {
							WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
							attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
							attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
							activity.getWindow().setAttributes(attrs);
							activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
							activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
							activity.getSupportActionBar().hide();
						} else {
							WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
							attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
							attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
							activity.getWindow().setAttributes(attrs);
							activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
							activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
							activity.getSupportActionBar().show();
						}
					}
				});
				webView.setWebChromeClient(webChromeClient);
			} else {
				webView.setWebChromeClient(new WebChromeClient());
			}
		} else {
			webView.setWebChromeClient(new WebChromeClient());
		}


		// convert margin
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// margin is in pixels and becomes density-independent CSS pixels: 33 pixels at density 2
		// gives ceil(16.5) = 17.
		final int m = (int) Math.ceil(margin / dm.density);
		String data = createHtmlContent(textHtml, m);
		// Relative URLs in the HTML resolve against the given base URL instead of an empty origin.
		webView.loadDataWithBaseURL("http://youtube.com", data, "text/html", Charsets.UTF_8.displayName(), null);
	}

	private static String createHtmlContent(String textHtml, int margin) {
		String ret;
		if (TextUtils.isEmpty(textHtml)) {
			ret = "";
		} else {
			// switch vimeo player links from http://player.vimeo
			// to https://player.vimeo
			String data = textHtml.replaceAll("http://player.vimeo", "https://player.vimeo");
			// The pattern finds a "<" followed by at least one character and a ">" on the same
			// line. Text without such a tag is treated as plain text, and its line breaks become
			// <br /> tags, so "a\nb" becomes "a<br />b".
			Pattern htmlPattern = Pattern.compile("<.+>");
			boolean containsHtml = htmlPattern.matcher(data).find();
			if (!containsHtml) {
				data = data.replaceAll("\n", "<br />");
			}

			ret = "<!DOCTYPE html><html lang=\"en\">" +
					"<meta charset=\"utf-8\">" +
					"<meta content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0\" name=\"viewport\">" +
					"<link href='https://fonts.googleapis.com/css?family=Roboto' rel='stylesheet' type='text/css'>" +
					"<style>iframe { border: none; width: 100%; }" +
					"body { background-color:#fff; color: #303030; margin:" + margin + "px; font-family: 'Roboto', sans-serif; }" +
					"p { width: 100%; }" +
					"</style><body>" + data + "</body></html>";
		}
		return ret;
	}
}
