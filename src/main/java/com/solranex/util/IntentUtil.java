/*
 * Builds and launches intents for the app's own screens and for outside apps. moduleDetail and
 * bindSendEmailClick start activities of this app directly. favorite, dial, getDirections,
 * sendEmail, sendTextTo and visitWebsite only build an intent. Each returns it if
 * hasApplicationToHandleIntent finds at least one activity that resolves it, and null otherwise,
 * so callers must check the result before starting it.
 */
package com.solranex.util;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;

import com.solranex.R;
import com.solranex.model.module.Article;
import com.solranex.model.module.Blog;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.ui.article.detail.ArticleDetailActivity;
import com.solranex.ui.blog.detail.BlogDetailActivity;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.sendEmail.SendEmailActivity;
import com.solranex.ui.transitions.FabTransform;

import java.util.List;
import java.util.Locale;

public final class IntentUtil {

	private IntentUtil() {
	}

	/**
	 * Picks the detail screen by the module's runtime type and stores the module under an extra
	 * key named after that type. With a shared element, the start goes through
	 * Util.startSecondLevelActivity, which needs context to be an Activity because of the cast.
	 */
	public static void moduleDetail(Context context, Module module, View sharedElement) {
		Intent intent = null;
		if (module instanceof Blog) {
			intent = new Intent(context, BlogDetailActivity.class);
			intent.putExtra("blog", module);
		} else if (module instanceof Listing) {
			intent = new Intent(context, ListingDetailActivity.class);
			intent.putExtra("listing", module);
		} else if (module instanceof Event) {
			intent = new Intent(context, EventDetailActivity.class);
			intent.putExtra("event", module);
		} else if (module instanceof Classified) {
			intent = new Intent(context, ClassifiedDetailActivity.class);
			intent.putExtra("classified", module);
		} else if (module instanceof Article) {
			intent = new Intent(context, ArticleDetailActivity.class);
			intent.putExtra("article", module);
		} else if (module instanceof Deal) {
			intent = new Intent(context, DealDetailActivity.class);
			intent.putExtra("deal", module);
		}
		// get a smooth transition
		if (intent != null && sharedElement != null) {
			Util.startSecondLevelActivity((Activity) context, sharedElement, intent);
		} else {
			context.startActivity(intent);
		}
	}

	public static
	@Nullable
	Intent favorite(Context context, Module module) {
		// The data URI is "favorite:" followed by the module's toString, and the action is the
		// package name plus ".FAV_ACTION", so only activities filtering for that action and scheme
		// match.
		Uri data = Uri.parse("favorite:" + module);
		final Intent intent = new Intent(context.getPackageName() + ".FAV_ACTION");
		intent.setData(data);
		return hasApplicationToHandleIntent(context, intent)
				? intent
				: null;
	}

	public static
	@Nullable
	Intent dial(Context context, String phoneNumber) {
		Uri data = Uri.parse("tel:" + phoneNumber);
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
		// no call permission is needed.
		final Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(data);
		return hasApplicationToHandleIntent(context, intent)
				? intent
				: null;
	}

	public static
	@Nullable
	Intent getDirections(Context context, double latitude, double longitude) {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
		// Locale.US keeps a dot as the decimal separator whatever the device language; latitude
		// 40.5 and longitude -3.25 give "40.500000000,-3.250000000".
		String destination = String.format(Locale.US, "%1$.9f,%2$.9f", latitude, longitude);
		Uri data = Uri.parse("http://maps.google.com/maps?daddr=" + destination);
		intent.setData(data);
		return hasApplicationToHandleIntent(context, intent)
				? intent
				: null;
	}

	/**
	 * Sets a click listener on view that opens SendEmailActivity with the module name and id as
	 * extras; FLAG_ACTIVITY_SINGLE_TOP reuses that activity when it is already on top.
	 */
	public static void bindSendEmailClick(final Activity activity, View view, final String module, final long moduleId) {
		// send email
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(activity, SendEmailActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("module_id", moduleId);
				intent.putExtra("module", module);
				// findViewById also checks the clicked view itself. The shared-element transition
				// runs when the view or a descendant has the id buttonEmail and the device runs
				// Lollipop or later; otherwise a plain start is used.
				final View transitionView = view.findViewById(R.id.buttonEmail);
				if (transitionView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					FabTransform.addExtras(intent, Color.TRANSPARENT, R.drawable.ic_mail);
					ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,
							transitionView, activity.getString(R.string.transition_create_review));
					activity.startActivity(intent, options.toBundle());
				} else {
					activity.startActivity(intent);
				}
			}
		});
	}

	public static
	@Nullable
	Intent sendEmail(Context context, String email) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type limits the match to apps that handle e-mail messages, and
		// EXTRA_EMAIL takes an array of recipients.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
		return hasApplicationToHandleIntent(context, intent)
				? intent
				: null;
	}

	public static
	@Nullable
	Intent sendTextTo(Context context, String message) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, message);
		return hasApplicationToHandleIntent(context, intent)
				? intent
				: null;
	}

	public static
	@Nullable
	Intent visitWebsite(Context context, String url) {
		final Uri uri = Uri.parse(url);
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		return hasApplicationToHandleIntent(context, intent)
				? intent
				: null;
	}

	public static boolean hasApplicationToHandleIntent(Context context, Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		// Flags 0 lists every matching activity, not only default ones; a null or empty list means
		// nothing can start the intent.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
		return list != null && !list.isEmpty();
	}
}
