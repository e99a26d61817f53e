/*
 * Stand-in for the Android device that hosts the app: Robolectric runs the app's activities, and
 * this class does what the system would do for a person using it. It starts the local API stand-in
 * (stubs/api-server) on 127.0.0.1 and points the app at it through DirectoryApp.setBaseUrl, opens
 * activities with the intents the app fires, lets the main looper run while replies come in from
 * the network, and reads or photographs what a screen shows.
 */
package com.solranex.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.DirectoryApp;
import com.solranex.stub.api.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

public final class Host {
    private static final long TIMEOUT_MS = 10000;

    private Host() {}

    /** Starts the API stand-in on a free port and points the app at it. */
    public static ApiServer startServer() throws IOException {
        ApiServer server = new ApiServer(0);
        DirectoryApp.getInstance().setBaseUrl(server.getBaseUrl());
        return server;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds; false when it does not within the timeout. */
    public static boolean waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return true;
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Lets the main looper run for a while, as a person would wait for a screen to fill. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the next activity that {@code from} starts and opens it as the system would. */
    public static Activity follow(Activity from) {
        final Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        // An implicit intent (e.g. a solranex:// link) goes to the activity whose filter matches it.
        ComponentName target = next[0].getComponent() != null ? next[0].getComponent()
                : next[0].resolveActivity(from.getPackageManager());
        if (target == null) throw new AssertionError("no screen handles " + next[0]);
        try {
            Class<?> type = Class.forName(target.getClassName());
            return open(type.asSubclass(Activity.class), next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for {@code from} to finish and hands its result to {@code to}, which started it for a result. */
    public static void returnResult(Activity from, Activity to) {
        if (!waitFor(from::isFinishing)) throw new AssertionError(from.getClass().getSimpleName() + " did not finish");
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The texts of the shown text views of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the shown view under {@code root} that shows {@code text}, or its nearest clickable parent. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("nothing to tap shows \"" + text + "\"");
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Installs the other apps of a phone: a dialer, a browser, and apps that take shared text and mail. */
    public static void installPhoneApps() {
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        String[][] apps = {{Intent.ACTION_DIAL, "tel", null}, {Intent.ACTION_VIEW, "http", null},
                {Intent.ACTION_SEND, null, "text/plain"}, {Intent.ACTION_SEND, null, "plain/text"},
                {Intent.ACTION_SEND, null, "message/rfc822"}};
        for (String[] app : apps) {
            IntentFilter filter = new IntentFilter(app[0]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            if (app[1] != null) filter.addDataScheme(app[1]);
            try {
                if (app[2] != null) filter.addDataType(app[2]);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalArgumentException(e);
            }
            ComponentName component = new ComponentName("org.example.phone", "org.example.phone." + app[0] + app[2]);
            packages.addActivityIfNotPresent(component);
            packages.addIntentFilterForActivity(component, filter);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the screen into a PNG file (native graphics mode). */
    public static File snap(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + ": " + texts(activity);
    }

    static DirectoryApp app() {
        return (DirectoryApp) RuntimeEnvironment.getApplication();
    }
}
