/*
 * Exercises the login activity's log-in, sign-up and forgotten-password forms and the drawer's
 * log-out entry against the server from Host.ServerRule. Each test checks what the screens show
 * and the stored current UserProfile, read through current(). The DeviceAccountManager shadow,
 * installed for the whole class by @Config, makes account listeners run in a later turn of the
 * main thread. The tab and fragment helpers find a form by fragment class among the login
 * activity's fragments, and tests look a view up again after a detach and attach instead of
 * keeping the old one.
 */
package com.solranex.ui.account;

import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.host.Host;
import com.solranex.model.UserProfile;
import com.solranex.ui.account.login.LoginFragment;
import com.solranex.ui.account.signup.SignUpFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, sign up, password reset and sign out, against the API stand-in's account dana@example.org. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountJobsTest.DeviceAccountManager.class)
public class AccountJobsTest {
    /**
     * server.get() exposes the running server, whose outbox the password reset test reads.
     */
    @Rule
    public final Host.ServerRule server = new Host.ServerRule();

    /**
     * A device's AccountManager tells its listeners through their handler, after the caller's turn
     * of the main thread (so after UserProfile.setCurrent has stored the user data too); Robolectric's
     * tells them at once, inside addAccountExplicitly.
     */
    @Implements(AccountManager.class)
    public static class DeviceAccountManager extends ShadowAccountManager {
        /**
         * Maps each caller's listener to the posting wrapper registered with the superclass, so
         * that removal can find the wrapper; adding the same listener twice keeps only the latest
         * wrapper here.
         */
        private final Map<OnAccountsUpdateListener, OnAccountsUpdateListener> posting = new HashMap<>();

        @Implementation
        @Override
        protected void addOnAccountsUpdatedListener(OnAccountsUpdateListener listener, Handler handler, boolean now) {
            // The wrapper defers the real callback with handler.post, so it runs only after the
            // main-thread task that changed the accounts.
            OnAccountsUpdateListener later = accounts -> handler.post(() -> listener.onAccountsUpdated(accounts));
            posting.put(listener, later);
            // The superclass stores and calls the wrapper, not the caller's listener.
            super.addOnAccountsUpdatedListener(later, handler, now);
        }

        @Implementation
        @Override
        protected void removeOnAccountsUpdatedListener(OnAccountsUpdateListener listener) {
            // posting.remove returns null for a listener never added through this shadow, and that
            // null is passed on to the superclass.
            super.removeOnAccountsUpdatedListener(posting.remove(listener));
        }
    }

    /** The view of the login activity's tab of the given fragment type. */
    private static View tab(Activity login, Class<? extends Fragment> type) {
        // Returns the fragment's current view, which is a new view after the fragment is detached
        // and attached again.
        return fragment(login, type).getView();
    }

    private static Fragment fragment(Activity login, Class<? extends Fragment> type) {
        // Returns the first fragment of the type; if none matches, the test fails with an
        // AssertionError naming the type.
        for (Fragment fragment : ((AppCompatActivity) login).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static UserProfile current() {
        // Null while no user is signed in, which the tests check after each refused attempt.
        return UserProfile.getCurrent(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logInFromTheDrawerKeepsTheProfileAndShowsItInTheDrawer() {
        Activity home = Host.launch();
        Menu drawer = Host.openDrawer(home).getMenu();
        assertTrue(Host.texts(home).contains(home.getString(R.string.hello_visitor)));
        // For a visitor the My deals entry is absent from the drawer menu, so findItem returns
        // null.
        assertNull(drawer.findItem(R.id.action_my_deals));

        home.findViewById(R.id.accountInfo).performClick();
        Activity login = Host.follow(home);
        View form = tab(login, LoginFragment.class);
        Host.type(form, R.id.email, "dana@example.org");
        Host.type(form, R.id.password, "secret12");
        form.findViewById(R.id.emailSignInButton).performClick();
        // A wrong password brings up an alert with the server's message, and no profile is stored.
        AlertDialog refused = Host.alert();
        assertEquals("Unauthorized", Host.message(refused));
        assertNull(current());
        refused.dismiss();

        Host.type(form, R.id.password, "secret123");
        form.findViewById(R.id.emailSignInButton).performClick();
        // Finishing follows the server's reply, so the check waits; the activity then reports
        // RESULT_OK.
        assertTrue(Host.waitFor(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserProfile profile = current();
        assertEquals(1, profile.getId());
        assertEquals("Dana Demo", profile.getDisplayName());
        assertEquals("dana@example.org", profile.getEmail());

        // The drawer menu read before login now has all four signed-in entries visible.
        Host.assertShows(home, "Dana Demo");
        assertTrue(Host.texts(home).contains("dana@example.org"));
        for (int entry : new int[]{R.id.action_favorite, R.id.action_my_reviews, R.id.action_my_deals, R.id.action_log_out}) {
            assertTrue(drawer.findItem(entry).isVisible());
        }
    }

    @Test
    public void signUpRefusesAnEmailInUseThenCreatesTheAccount() throws IOException {
        Activity login = Host.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        View form = tab(login, SignUpFragment.class);
        Host.type(form, R.id.firstName, "Sam");
        Host.type(form, R.id.lastName, "Lee");
        Host.type(form, R.id.email, "dana@example.org");
        // The same password is used later for the API login that confirms the account.
        Host.type(form, R.id.password, "hunt5");
        form.findViewById(R.id.signUpButton).performClick();
        // An email already held by the existing account is refused with the email_in_use text.
        AlertDialog refused = Host.alert();
        assertEquals(login.getString(R.string.email_in_use), Host.message(refused));
        assertNull(current());
        refused.dismiss();

        Host.type(form, R.id.email, "sam@example.org");
        form.findViewById(R.id.signUpButton).performClick();
        assertTrue(Host.waitFor(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Sam Lee", current().getDisplayName());
        assertEquals("sam@example.org", current().getEmail());
        // Logging in through the API client with the new credentials returns the stored profile's
        // id, so the account exists on the server and not only on the device.
        assertEquals(current().getId(), new ServiceCreatorImpl().getService().login("sam@example.org", "hunt5")
                .execute().body().getData().getId());
    }

    @Test
    public void bothFormsStillWorkAfterTheirViewsAreRecreated() {
        Activity login = Host.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        FragmentManager fragments = ((AppCompatActivity) login).getSupportFragmentManager();
        for (Class<? extends Fragment> type : Arrays.asList(LoginFragment.class, SignUpFragment.class)) {
            // A pager detaches a tab it moves away from and attaches it again when it comes back.
            Fragment tab = fragment(login, type);
            // commitNow runs each transaction at once, so the view is destroyed and created again
            // before the next loop step.
            fragments.beginTransaction().detach(tab).commitNow();
            fragments.beginTransaction().attach(tab).commitNow();
        }
        Host.settle(100);
        // Fresh lookups through tab reach the recreated views; an empty form must still show field
        // errors, which shows the click handlers are bound to the new views.
        tab(login, LoginFragment.class).findViewById(R.id.emailSignInButton).performClick();
        assertEquals(login.getString(R.string.error_field_required),
                ((EditText) tab(login, LoginFragment.class).findViewById(R.id.email)).getError().toString());
        tab(login, SignUpFragment.class).findViewById(R.id.signUpButton).performClick();
        assertEquals(login.getString(R.string.error_invalid_first_name),
                ((EditText) tab(login, SignUpFragment.class).findViewById(R.id.firstName)).getError().toString());
    }

    @Test
    public void forgotPasswordRefusesAMistypedEmailThenSendsTheReset() {
        Activity login = Host.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        View form = tab(login, LoginFragment.class);
        Host.type(form, R.id.email, "dana@example");
        form.findViewById(R.id.buttonForgotPassword).performClick();
        Activity reset = Host.follow(login);
        EditText email = reset.findViewById(R.id.email);
        // The typed email is carried over to the reset screen as typed, even though it is not
        // valid.
        assertEquals("dana@example", email.getText().toString());

        Host.tap(reset, reset.getString(R.string.forgot_password_submit));
        // Validation fails on the device: the field error is set, no progress dialog appears after
        // settling, and the server's outbox stays empty.
        assertEquals(reset.getString(R.string.error_invalid_email), email.getError().toString());
        Host.settle(300);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals("[]", server.get().outbox());

        email.setText("dana@example.org");
        Host.tap(reset, reset.getString(R.string.forgot_password_submit));
        AlertDialog sent = Host.alert();
        assertEquals(reset.getString(R.string.email_to_reset_password_sent), Host.message(sent));
        // The outbox is JSON text; if the recipient is missing, the failure message prints the
        // whole outbox.
        assertTrue(server.get().outbox(), server.get().outbox().contains("\"to\":\"dana@example.org\""));
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reset screen finishes only after the alert is confirmed.
        assertTrue(Host.waitFor(reset::isFinishing));
    }

    @Test
    public void signOutFromTheDrawerForgetsTheProfile() throws IOException {
        // Signs in before launch, so the home screen starts with the user's profile shown.
        Host.signIn();
        Activity home = Host.launch();
        Menu drawer = Host.openDrawer(home).getMenu();
        Host.assertShows(home, "Dana Demo");

        Host.openDrawerEntry(home, "Log out");
        // Log out opens the login activity, clears the stored profile and returns the drawer to
        // the visitor state.
        Activity login = Host.follow(home);
        assertTrue(login instanceof LoginActivity);
        assertNull(current());
        Host.assertShows(home, home.getString(R.string.hello_visitor));
        assertNull(drawer.findItem(R.id.action_my_deals));
    }
}
