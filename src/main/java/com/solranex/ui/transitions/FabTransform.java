/*
 * The launching activity calls addExtras to put the button's colour and icon into the Intent. The
 * started activity calls setup, which reads them back into the transform's two fields and installs
 * it for both enter and return. The framework then captures each shared view's bounds before and
 * after the change, and createAnimator reads the direction from those bounds. It then plays
 * movement, circular reveal and the fade of the button's look together, using the same colour and
 * icon both ways.
 */
package com.solranex.ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

/**
 * Shared element transition between a floating action button and the view it opens. On enter the
 * view grows out of the button with a circular reveal while the button's colour and icon fade; on
 * return it shrinks back into the button.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class FabTransform extends Transition {

    /**
     * setup installs nothing unless both of these extras are present.
     */
    private static final String EXTRA_FAB_COLOR = "EXTRA_FAB_COLOR";
    private static final String EXTRA_FAB_ICON_RES_ID = "EXTRA_FAB_ICON_RES_ID";
    /**
     * Set on the transition in the constructor and copied onto the AnimatorSet in createAnimator,
     * so every part runs 240 ms.
     */
    private static final long DURATION = 240L;
    /**
     * The prefixed key keeps this value apart from other transitions' entries in the same values
     * map.
     */
    private static final String PROP_BOUNDS = "solranex:fabTransform:bounds";
    /**
     * Returned by getTransitionProperties, so the framework compares only the bounds when deciding
     * whether a view changed.
     */
    private static final String[] TRANSITION_PROPERTIES = {PROP_BOUNDS};

    private final int color;
    private final int icon;

    private FabTransform(@ColorInt int fabColor, @DrawableRes int fabIconResId) {
        color = fabColor;
        icon = fabIconResId;
        setDuration(DURATION);
    }

    /**
     * Tells the started activity the colour and icon of the button it opens from.
     */
    public static void addExtras(@NonNull Intent intent, @ColorInt int fabColor, @DrawableRes int fabIconResId) {
        intent.putExtra(EXTRA_FAB_COLOR, fabColor);
        intent.putExtra(EXTRA_FAB_ICON_RES_ID, fabIconResId);
    }

    /**
     * Installs the transform as the activity's shared element enter and return transition. Returns
     * false, and installs nothing, when the activity was not started with addExtras.
     */
    public static boolean setup(@NonNull Activity activity, @Nullable View target) {
        final Intent intent = activity.getIntent();
        if (!intent.hasExtra(EXTRA_FAB_COLOR) || !intent.hasExtra(EXTRA_FAB_ICON_RES_ID)) {
            return false;
        }
        // The fallbacks are never used, since both extras were checked above.
        final FabTransform transform = new FabTransform(intent.getIntExtra(EXTRA_FAB_COLOR, Color.TRANSPARENT),
                intent.getIntExtra(EXTRA_FAB_ICON_RES_ID, 0));
        // With no target the transform applies to every shared element of the window.
        if (target != null) {
            transform.addTarget(target);
        }
        activity.getWindow().setSharedElementEnterTransition(transform);
        activity.getWindow().setSharedElementReturnTransition(transform);
        return true;
    }

    @Override
    public String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues transitionValues) {
        final View view = transitionValues.view;
        // A view not yet laid out records no bounds, so createAnimator finds null and returns no
        // animator.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        transitionValues.values.put(PROP_BOUNDS, new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null) {
            return null;
        }
        final Rect startBounds = (Rect) startValues.values.get(PROP_BOUNDS);
        final Rect endBounds = (Rect) endValues.values.get(PROP_BOUNDS);
        if (startBounds == null || endBounds == null) {
            return null;
        }
        // Width decides the direction: a 56 px button opening to a 360 px view is entering; on
        // return the widths swap and this is false.
        final boolean fromFab = endBounds.width() > startBounds.width();
        final View view = endValues.view;
        final Rect viewBounds = fromFab ? endBounds : startBounds;
        final Rect fabBounds = fromFab ? startBounds : endBounds;

        if (!fromFab) {
            // The view keeps its full size while it shrinks into the button.
            view.measure(View.MeasureSpec.makeMeasureSpec(viewBounds.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(viewBounds.height(), View.MeasureSpec.EXACTLY));
            view.layout(viewBounds.left, viewBounds.top, viewBounds.right, viewBounds.bottom);
        }

        // For a button centred at (300, 600) and a view centred at (180, 320), the offset is (120,
        // 280).
        final float translationX = fabBounds.centerX() - viewBounds.centerX();
        final float translationY = fabBounds.centerY() - viewBounds.centerY();
        // A 56 by 56 button gives 28; the view radius is half the diagonal so the circle covers
        // its corners, 360 by 640 giving about 367.
        final float fabRadius = Math.min(fabBounds.width(), fabBounds.height()) / 2f;
        final float viewRadius = (float) Math.hypot(viewBounds.width() / 2f, viewBounds.height() / 2f);

        // The button's colour and icon are drawn over the view and fade while it opens.
        final Drawable fabColor = new ColorDrawable(color);
        fabColor.setBounds(0, 0, viewBounds.width(), viewBounds.height());
        // mutate gives this drawable its own state, so the alpha animation does not change other
        // uses of the icon.
        final Drawable fabIcon = ContextCompat.getDrawable(sceneRoot.getContext(), icon).mutate();
        // Centres the icon in the view: a 360 px wide view and a 24 px icon give a left edge of
        // 168.
        final int iconLeft = (viewBounds.width() - fabIcon.getIntrinsicWidth()) / 2;
        final int iconTop = (viewBounds.height() - fabIcon.getIntrinsicHeight()) / 2;
        fabIcon.setBounds(iconLeft, iconTop, iconLeft + fabIcon.getIntrinsicWidth(), iconTop + fabIcon.getIntrinsicHeight());
        view.getOverlay().add(fabColor);
        view.getOverlay().add(fabIcon);

        // Entering starts at the button's offset and ends at 0,0, the view's own place; returning
        // runs from 0,0 to the offset.
        final Path path = fromFab
                ? getPathMotion().getPath(translationX, translationY, 0, 0)
                : getPathMotion().getPath(0, 0, translationX, translationY);
        final Animator position = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, path);
        // Entering grows the circle from the button's radius to the full view; returning shrinks
        // it back.
        final Animator reveal = ViewAnimationUtils.createCircularReveal(view, viewBounds.width() / 2,
                viewBounds.height() / 2, fromFab ? fabRadius : viewRadius, fromFab ? viewRadius : fabRadius);
        // Entering fades the button's look from opaque to clear to reveal the content; returning
        // fades it back in.
        final Animator colorFade = ObjectAnimator.ofInt(fabColor, "alpha", fromFab ? 255 : 0, fromFab ? 0 : 255);
        final Animator iconFade = ObjectAnimator.ofInt(fabIcon, "alpha", fromFab ? 255 : 0, fromFab ? 0 : 255);

        final AnimatorSet transition = new AnimatorSet();
        transition.playTogether(position, reveal, colorFade, iconFade);
        transition.setDuration(getDuration());
        // The overlays are removed only here, so the colour and icon are taken off once the
        // animation ends.
        transition.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.getOverlay().remove(fabColor);
                view.getOverlay().remove(fabIcon);
            }
        });
        return transition;
    }
}
