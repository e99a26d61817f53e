/*
 * Extends the platform bounds change with a corner morph. setup creates the transform with an end
 * colour and corner radius and installs it for enter and return. Each capture adds the view's size
 * to the bounds the parent records. createAnimator tells the direction from the two sizes, lends
 * the view a rounded background for the run and restores the original when it ends.
 */
package com.solranex.ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared element transition that changes the bounds of a view while its background, in the end
 * colour, morphs from a circle the size of the launching view to the end corner radius; the
 * return runs backwards.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MorphTransform extends ChangeBounds {

    /**
     * Passed to setDuration and copied onto the AnimatorSet, so both parts run 300 ms.
     */
    private static final long DURATION = 300L;
    private static final String PROP_SIZE = "solranex:morphTransform:size";

    private final int endColor;
    private final int endCornerRadius;

    /**
     * Built only through setup.
     */
    private MorphTransform(@ColorInt int endColor, int endCornerRadius) {
        this.endColor = endColor;
        this.endCornerRadius = endCornerRadius;
        setDuration(DURATION);
    }

    public static void setup(@NonNull Activity activity, @Nullable View target, @ColorInt int endColor, int endCornerRadius) {
        final MorphTransform transform = new MorphTransform(endColor, endCornerRadius);
        if (target != null) {
            transform.addTarget(target);
        }
        activity.getWindow().setSharedElementEnterTransition(transform);
        activity.getWindow().setSharedElementReturnTransition(transform);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        captureSize(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        captureSize(transitionValues);
    }

    private void captureSize(TransitionValues transitionValues) {
        final View view = transitionValues.view;
        // Size is stored next to the parent's bounds so createAnimator can compare areas.
        transitionValues.values.put(PROP_SIZE, new int[]{view.getWidth(), view.getHeight()});
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // With no bounds animator there is nothing to morph, so none is returned.
        final Animator changeBounds = super.createAnimator(sceneRoot, startValues, endValues);
        if (changeBounds == null) {
            return null;
        }
        final int[] startSize = (int[]) startValues.values.get(PROP_SIZE);
        final int[] endSize = (int[]) endValues.values.get(PROP_SIZE);
        // Area decides the direction: a 56 by 56 start (3136) and a 360 by 640 end (230400) is
        // entering, and the small radius is 28.
        final boolean entering = endSize[0] * endSize[1] > startSize[0] * startSize[1];
        final int[] smallSize = entering ? startSize : endSize;
        final float smallRadius = Math.min(smallSize[0], smallSize[1]) / 2f;

        final View view = endValues.view;
        // The original background is kept so the listener can put it back once the temporary one
        // is no longer needed.
        final Drawable originalBackground = view.getBackground();
        final GradientDrawable background = new GradientDrawable();
        background.setColor(endColor);
        view.setBackground(background);

        // Entering runs from the small circle's radius to the end radius; returning runs the other
        // way.
        final Animator corners = ObjectAnimator.ofFloat(background, "cornerRadius",
                entering ? smallRadius : endCornerRadius, entering ? endCornerRadius : smallRadius);

        final AnimatorSet transition = new AnimatorSet();
        transition.playTogether(changeBounds, corners);
        transition.setDuration(getDuration());
        transition.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setBackground(originalBackground);
            }
        });
        return transition;
    }
}
