/*
 * Inflates the loading screen's layout through data binding, then checks three things. The
 * binding's fields are the views found by id, including the root of the included error layout. A
 * presenter set on the outer binding reaches the included one only once bindings run. Clicking the
 * error view's try-again button then calls the presenter.
 */
package com.solranex.databinding;

import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.solranex.R;
import com.solranex.ui.loading.LoadingContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActLoadingBindingTest {

    @Test
    public void inflatesWithItsIncludedLayoutAndTakesTryAgainToThePresenter() {
        // The layout is inflated with the app's no-action-bar theme rather than the bare
        // application context.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar));
        ActLoadingBinding binding = DataBindingUtil.inflate(inflater, R.layout.act_loading, null, false);

        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.contentView), binding.contentView);
        assertSame(root.findViewById(R.id.loadingView), binding.loadingView);
        // errorView is the binding of the included layout; its container field is the included
        // root that carries the errorView id.
        assertSame(root.findViewById(R.id.errorView), binding.errorView.container);

        // A one-element array lets the anonymous listener count clicks.
        final int[] tries = {0};
        binding.setPresenter(new LoadingContract.UserActionListener() {
            @Override
            public void onTryAgainClicked() {
                tries[0]++;
            }
        });
        // The try-again button is taken to be the second child of the error container.
        View tryAgain = binding.errorView.container.getChildAt(1);
        // setPresenter only schedules the binding, so no click listener exists yet.
        assertFalse(tryAgain.hasOnClickListeners());

        // Running the pending bindings passes the presenter into the included binding and wires
        // the button's listener.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        assertSame(binding.getPresenter(), binding.errorView.getPresenter());
        // performClick returns true only when a click listener ran.
        assertTrue(tryAgain.performClick());
        assertEquals(1, tries[0]);
    }
}
