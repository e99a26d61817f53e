/*
 * The tests' and the start command's harness for the Android device that hosts the app: Robolectric
 * runs the app's activities, and this class does what the system would do for a person using it. It starts the local API stand-in
 * (stubs/api-server) on 127.0.0.1 and points the app at it through DirectoryApp.setBaseUrl, opens
 * activities with the intents the app fires, lets the main looper run while replies come in from
 * the network, reads or photographs what a screen shows, and does what a person does on it (taps,
 * types, opens the drawer, logs in to the stand-in's account).
 */
package com.solranex.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.model.UserProfile;
import com.solranex.stub.api.ApiServer;
import com.solranex.ui.loading.LoadingActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.result.ResultActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public final class Host {
    private static final long TIMEOUT_MS = 10000;
    /** The stand-in's account (seed.json). */
    private static final String EMAIL = "dana@example.org", PASSWORD = "secret123";

    private Host() {}

    /** Starts the API stand-in on a free port and points the app at it. */
    public static ApiServer startServer() throws IOException {
        return pointAppAt(new ApiServer(0));
    }

    private static ApiServer pointAppAt(ApiServer server) {
        DirectoryApp.getInstance().setBaseUrl(server.getBaseUrl());
        return server;
    }

    /** A test's API stand-in: started (and the app pointed at it) before each test, stopped after it. */
    public static final class ServerRule extends ExternalResource {
        private ApiServer server;

        @Override
        protected void before() throws IOException {
            server = startServer();
        }

        @Override
        protected void after() {
            server.stop();
        }

        public ApiServer get() {
            return server;
        }

        /** Replaces the stand-in with one serving other data, given in the form of seed.json. */
        public void restart(InputStream seedJson) throws IOException {
            server.stop();
            server = pointAppAt(new ApiServer(0, seedJson));
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app as its launcher icon does and returns the screen the loading screen opens. */
    public static Activity launch() {
        return follow(open(LoadingActivity.class, null));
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

    /** Forgets the screens the activity asked for so far (the location permission request): follow takes the next. */
    public static void dropStartedScreens(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // not the screen to follow
        }
    }

    /** Opens a detail link (x-detail://type/id) as the app's slider and search do: the package's ".detail" action. */
    public static Activity openLink(Activity from, String type, long id) {
        dropStartedScreens(from);
        from.startActivity(new Intent(app().getPackageName() + ".detail", Uri.parse("x-detail://" + type + "/" + id)));
        return follow(from);
    }

    /** Waits for {@code from} to finish and hands its result to {@code to}, which started it for a result. */
    public static void returnResult(Activity from, Activity to) {
        if (!waitFor(from::isFinishing)) throw new AssertionError(from.getClass().getSimpleName() + " did not finish");
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The texts of the shown text views of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown text views under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Waits until the screen shows all these texts. */
    public static void assertShows(Activity activity, String... texts) {
        if (!waitFor(() -> texts(activity).containsAll(Arrays.asList(texts)))) {
            throw new AssertionError(activity.getClass().getSimpleName() + " shows " + texts(activity));
        }
    }

    /** Taps the shown view under {@code root} that shows {@code text}, or its nearest clickable parent. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("nothing to tap shows \"" + text + "\"");
        view.performClick();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** A finger's tap at (x, y) of the view: down, up 50 ms later, then a short wait. */
    public static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(100);
    }

    public static void type(View root, int field, String text) {
        ((EditText) root.findViewById(field)).setText(text);
    }

    public static void type(Activity activity, int field, String text) {
        type(activity.getWindow().getDecorView(), field, text);
    }

    /** The views of the type under {@code root}, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> views = new ArrayList<>();
        collect(root, type, views);
        return views;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** The shown text view under {@code view} that shows {@code text}, or null. */
    public static View find(View view, String text) {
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

    /** Opens the drawer of a root screen and returns it. */
    public static NavigationView openDrawer(Activity screen) {
        ((DrawerLayout) screen.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        return screen.findViewById(R.id.nav_view);
    }

    /** Opens the drawer and taps its entry with this label. */
    public static void openDrawerEntry(Activity screen, String label) {
        dropStartedScreens(screen);
        Menu menu = openDrawer(screen).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (label.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
            }
        }
    }

    /** The button of a toolbar item's action view (share, favorite). */
    public static View toolbarAction(Activity screen, int item) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(item).getActionView().findViewById(R.id.button);
    }

    /** Types the stand-in's account into the login screen and signs in. */
    public static void logIn(Activity login) {
        type(login, R.id.email, EMAIL);
        type(login, R.id.password, PASSWORD);
        login.findViewById(R.id.emailSignInButton).performClick();
    }

    /** The stand-in's account as its log-in through the app's client returns it. */
    public static UserProfile account() throws IOException {
        return new ServiceCreatorImpl().getService().login(EMAIL, PASSWORD).execute().body().getData();
    }

    /** Leaves the app signed in to the stand-in's account, as a person who logged in before. */
    public static void signIn() throws IOException {
        UserProfile.setCurrent(app(), account());
    }

    /** The search screen as a person opens it: from the home screen's search action. */
    public static SearchActivity openSearch(Activity home) {
        shadowOf(home).clickMenuItem(R.id.action_search);
        return (SearchActivity) follow(home);
    }

    /** Searches the keyword from the home screen and returns the result screen. */
    public static ResultActivity search(Activity home, String keyword) {
        SearchActivity search = openSearch(home);
        type(search, R.id.keywordView, keyword);
        ((EditText) search.findViewById(R.id.keywordView)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return (ResultActivity) follow(search);
    }

    /** The titles of all loaded results, each bound by the result list's own adapter. */
    public static List<String> resultTitles(Activity results) {
        waitFor(() -> !((ResultActivity) results).getDataSet().isEmpty()
                && results.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
        RecyclerView list = results.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The alert dialog on screen, or null. */
    public static AlertDialog shownAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Waits for the alert dialog the screen shows. */
    public static AlertDialog alert() {
        if (!waitFor(() -> shownAlert() != null)) throw new AssertionError("no alert dialog shows");
        return shownAlert();
    }

    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The HTML the screen's web view was given, once it was given any. */
    public static String html(Activity activity) {
        WebView webView = activity.findViewById(R.id.webView);
        if (!waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null)) {
            throw new AssertionError("the web view got no page");
        }
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /** Checks the intent of the next screen {@code from} started: its action and data. */
    public static void assertSent(Activity from, String action, String data) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was sent", sent);
        assertEquals(action, sent.getAction());
        assertEquals(data, sent.getDataString());
    }

    /** The intent of the next screen {@code from} started, checked to open {@code screen}. */
    public static Intent assertStarted(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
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
