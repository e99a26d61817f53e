/*
 * Static helpers used across the app, covering several areas. There are API level checks against
 * the loaded Config, theme and color lookups, id parsing and network state. Others produce bitmap
 * effects (grayscale and RenderScript blur), map marker icons built from layered drawables,
 * activity start animations, screen dimension lookups, and a mapping from a download URL to a file
 * in the app's external downloads folder. Several methods reach the application through
 * DirectoryApp.getInstance() instead of taking a Context, so the application must already have
 * been created.
 */
package com.solranex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.util.TypedValue;
import android.view.View;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.model.conf.Config;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.io.File;

@SuppressWarnings("WeakerAccess")
public final class Util {

    private Util() {
    }

    /**
     * True when the requested version is at most the configured one; without a loaded Config the
     * level is 1, so hasVersion(1) is true and hasVersion(2) is false.
     */
    public static boolean hasVersion(int version) {
        return version <= getApiVersion();
    }

    public static int getApiVersion() {
        final Config conf = DirectoryApp.getInstance().getConfig();
        return conf != null ? conf.getVersion() : 1;
    }

    public static int fetchAccentColor(Context context) {
        TypedValue typedValue = new TypedValue();
        int[] attribute = new int[]{R.attr.colorAccent};
        // getColor falls back to 0 (transparent black) when the attribute has no color. recycle
        // returns the array to the shared pool, so it must come after the read.
        TypedArray array = context.obtainStyledAttributes(typedValue.data, attribute);
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    /**
     * Lightens a color by drawing it at alpha 179 of 255 over white. For "#000000" each channel
     * becomes (0*179 + 255*76) / 255 = 76, so the result is "#4c4c4c".
     */
    public static String createColor300(String color500) {
        int color = Color.parseColor(color500);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        color = ColorUtils.compositeColors(Color.HSVToColor(179, hsv), Color.WHITE);
        // The composite over opaque white is opaque, so the hex string always has eight digits
        // starting with ff, and cutting the first two leaves the lowercase RGB part.
        return "#" + Integer.toHexString(color).substring(2);
    }

    /**
     * The id a detail link ends in, for example 42 for a link ending in /42. A segment that is not
     * a decimal number gives 0.
     */
    public static long parseId(String segment) {
        try {
            // parseLong also takes a leading sign, so "-5" gives -5; null or a value beyond the
            // long range throws NumberFormatException and gives 0 as well.
            return Long.parseLong(segment);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) DirectoryApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which counts as unavailable.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public static Bitmap toGrayscale(Bitmap srcImg) {
        final int h = srcImg.getHeight();
        final int w = srcImg.getWidth();
        final Bitmap grayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(grayBitmap);
        final Paint p = new Paint();
        final ColorMatrix cm = new ColorMatrix();
        // A saturation of 0 maps every pixel to its gray value. The source bitmap is left as it
        // is, and a new ARGB_8888 bitmap of the same size is returned.
        cm.setSaturation(0f);
        final ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
        p.setColorFilter(cf);
        c.drawBitmap(srcImg, 0f, 0f, p);
        return grayBitmap;
    }

    public static
    @NonNull
    String capitalizeSentence(final String str) {
        final StringBuilder result = new StringBuilder(str);
        result.setCharAt(0, Character.toUpperCase(result.charAt(0)));
        return result.toString();
    }

    /**
     * Shrinks the bitmap by scale before blurring, so the blur costs less and the result keeps the
     * reduced size: a 400 by 300 image at scale 0.5 comes back 200 by 150. ScriptIntrinsicBlur
     * accepts a radius above 0 and up to 25.
     */
    public static Bitmap fastblur(Bitmap sentBitmap, float scale, float radius) {
        int width = Math.round(sentBitmap.getWidth() * scale);
        int height = Math.round(sentBitmap.getHeight() * scale);
        Bitmap inputBitmap = Bitmap.createScaledBitmap(sentBitmap, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        RenderScript rs = RenderScript.create(DirectoryApp.getInstance());
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // Each call creates its own allocations, script and RenderScript context, and all of them
        // are released once the pixels are copied back.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return outputBitmap;
    }

    /**
     * Builds a map pin from a base drawable, a tinted color layer and, for Listing, Deal,
     * Classified and Event models, a tinted icon. Any other model gets the primary color and no
     * icon layer.
     */
    public static BitmapDescriptor createCustomMarker(Context context, Object model) {
        float markerScale = .5f;
        int backgroundId = R.drawable.pin_base;
        int imageId = R.drawable.pin_color;
        int tintColor = ContextCompat.getColor(context, R.color.colorPrimary);
        int icon = 0;
        if (model instanceof Listing) {
            tintColor = ContextCompat.getColor(context, R.color.listing);
            icon = R.drawable.ic_nav_listings;
        } else if (model instanceof Deal) {
            tintColor = ContextCompat.getColor(context, R.color.deal);
            icon = R.drawable.ic_nav_deals;
        } else if (model instanceof Classified) {
            tintColor = ContextCompat.getColor(context, R.color.classified);
            icon = R.drawable.ic_nav_classifieds;
        } else if (model instanceof Event) {
            tintColor = ContextCompat.getColor(context, R.color.event);
            icon = R.drawable.ic_nav_events;
        }
        Drawable background = ContextCompat.getDrawable(context, backgroundId);
        final Drawable foreground = DrawableCompat.wrap(ContextCompat.getDrawable(context, imageId));
        final Drawable iconDrawable = icon > 0 ? ContextCompat.getDrawable(context, icon) : null;
        // mutate keeps the tint from changing other drawables loaded from the same resource.
        DrawableCompat.setTint(foreground.mutate(), tintColor);
        if (iconDrawable != null) {
            DrawableCompat.setTint(iconDrawable, tintColor);
        }
        int bgWidth = background.getIntrinsicWidth();
        int bgHeight = background.getIntrinsicHeight();
        final LayerDrawable markerDrawable = iconDrawable != null
                ? new LayerDrawable(new Drawable[]{background, foreground, iconDrawable})
                : new LayerDrawable(new Drawable[]{background, foreground});
        // set icon inside the container
        if (iconDrawable != null) {
            final float ratioIcon = .4f;
            // The icon takes 40% of the base width, centered horizontally and kept in the top
            // part. With a 100 by 140 base the icon is 40 pixels, the insets are 30 on the left,
            // top and right, and the bottom inset is 140 - 40 - 30 = 70.
            int iconSize = (int) Math.ceil(bgWidth * ratioIcon);
            int posIcon = (int) Math.ceil((bgWidth - iconSize) / 2f);
            int gap = bgHeight - iconSize - posIcon;
            int layerIndex = 2;
            markerDrawable.setLayerInset(layerIndex, posIcon, posIcon, posIcon, gap);
        }
        Bitmap newBitmap = Util.drawableToBitmap(markerDrawable);
        // The finished pin is drawn at full intrinsic size and then scaled to half, so a 100 by
        // 140 base gives a 50 by 70 marker.
        int w = (int) Math.ceil(bgWidth * markerScale);
        int h = (int) Math.ceil(bgHeight * markerScale);
        newBitmap = Bitmap.createScaledBitmap(newBitmap, w, h, true);
        return BitmapDescriptorFactory.fromBitmap(newBitmap);
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable needs a positive intrinsic width and height, as createBitmap rejects zero
        // or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static void startThirdLevelActivity(Activity activity, Intent intent) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity,
                R.anim.slide_in_left, R.anim.slide_out_left);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    public static void startSecondLevelActivity(Activity activity, View anchor, Intent intent) {
        // The new activity scales up from the full bounds of the anchor view.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(anchor,
                0, 0, anchor.getWidth(), anchor.getHeight());
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    public static int getStatusBarHeight(@NonNull final Resources res) {
        final int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, which gives a height of
        // 0.
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getToolbarHeight(@NonNull final Context context) {
        int heightInPixel = 0;

        final TypedValue tv = new TypedValue();
        // Returns 0 when the theme does not resolve actionBarSize.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            heightInPixel = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return heightInPixel;
    }

    public static
    @NonNull
    Uri getLocalUriFromUrl(@NonNull final String url) {
        final Context context = DirectoryApp.getInstance();
        final Uri downloadUri = Uri.parse(url);
        // The file name is the URL's last path segment, so a URL whose path ends in
        // /files/guide.pdf maps to guide.pdf inside the app's external Downloads folder. Two URLs
        // with the same last segment map to the same file.
        final String fileName = downloadUri.getLastPathSegment();
        final File destinationFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        return Uri.fromFile(destinationFile);
    }

    public static boolean localFileExists(@NonNull final String url) {
        final Uri uri = getLocalUriFromUrl(url);
        // Uses the same mapping as getLocalUriFromUrl, so it reports whether that file is already
        // on disk.
        final File file = new File(uri.getPath());
        return file.exists();
    }
}
