/*
 * Handles elevation and the ripple background for an image button. setBackgroundDrawable builds a
 * tinted shape, optionally over a border, inside a RippleDrawable. onPaddingUpdated and getPadding
 * inset it by shadow padding when compat padding is on. onElevationsChanged installs a
 * StateListAnimator that maps view states to elevation and translationZ, except on API 21, where
 * onDrawableStateChanged sets these values directly.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.internal.VisibilityAwareImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the implementation of the button elevation and selectable item background.
 */
public class RippleElevationButtonImpl extends FabImplBase {

    /**
     * Last inset wrapper made by onPaddingUpdated; it is replaced on each update while compat
     * padding is on.
     */
    public InsetDrawable insetBackground;

    public RippleElevationButtonImpl(VisibilityAwareImageButton view, ShadowHost shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public void setBackgroundDrawable(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, ColorStateList rippleColor, int borderWidth) {
        // Wrapped so a tint list and tint mode can be applied to the shape; a null mode leaves the
        // tint mode untouched.
        shapeDrawable = DrawableTintHelper.wrap(createShapeDrawable());
        DrawableTintHelper.setTintList(shapeDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableTintHelper.setTintMode(shapeDrawable, backgroundTintMode);
        }

        Drawable rippleContent;
        if (borderWidth > 0) {
            borderDrawable = createBorder(borderWidth, backgroundTint);
            // The border is the first layer, so the shape draws over it.
            rippleContent = new LayerDrawable(new Drawable[]{borderDrawable, shapeDrawable});
        } else {
            borderDrawable = null;
            rippleContent = shapeDrawable;
        }

        rippleDrawable = new RippleDrawable(RippleColorHelper.toRippleColor(rippleColor), rippleContent, null);
        contentBackground = rippleDrawable;
        shadowViewDelegate.setBackground(contentBackground);
    }

    @Override
    public void setRippleColor(ColorStateList rippleColor) {
        // When the background is a RippleDrawable, its color changes in place without the drawable
        // being rebuilt.
        if (rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) rippleDrawable).setColor(RippleColorHelper.toRippleColor(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    public float getElevation() {
        // Reads the live elevation from the view, which getPadding adds to pressedTranslationZ.
        return view.getElevation();
    }

    @Override
    public BorderDrawable newBorderDrawable() {
        return new BorderDrawableV21();
    }

    @Override
    public GradientDrawable newShapeDrawable() {
        return new StatefulGradientDrawable();
    }

    @Override
    public void onPaddingUpdated(Rect padding) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            // With compat padding, the ripple is wrapped in an InsetDrawable using all four sides
            // of the padding; without it, the bare ripple is set, so no inset remains.
            insetBackground = new InsetDrawable(rippleDrawable, padding.left, padding.top, padding.right, padding.bottom);
            shadowViewDelegate.setBackground(insetBackground);
        } else {
            shadowViewDelegate.setBackground(rippleDrawable);
        }
    }

    @Override
    public void getPadding(Rect padding) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            float radius = shadowViewDelegate.getRadius();
            // Sized for the largest shadow, elevation plus pressedTranslationZ: elevation 6 and
            // pressed 6 give 12. Each side is rounded up, so 10.2 becomes 11, and left/right share
            // one value, as do top/bottom.
            float maxShadowSize = getElevation() + pressedTranslationZ;
            int hPadding = (int) Math.ceil(ShadowPadding.horizontal(maxShadowSize, radius, false));
            int vPadding = (int) Math.ceil(ShadowPadding.vertical(maxShadowSize, radius, false));
            padding.set(hPadding, vPadding, hPadding, vPadding);
        } else {
            padding.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onShadowChanged() {
        updatePadding();
    }

    @Override
    public boolean usesPreDrawListener() {
        return false;
    }

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // On API 21 no animator is installed; refreshing the drawable state lets
        // onDrawableStateChanged apply the new values.
        if (Build.VERSION.SDK_INT == 21) {
            view.refreshDrawableState();
        } else {
            // StateListAnimator runs the first entry whose state set matches, so a pressed view
            // would match ENABLED_STATE_SET if that entry came before the pressed one.
            StateListAnimator stateListAnimator = new StateListAnimator();

            // Animations must be defined in the following order to allow the
            // proper state transitions.

            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET,
                    createElevationAnimator(elevation, pressedTranslationZ));

            stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));

            // Focused alone and hovered alone get the same translation as hovered and focused
            // together.
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));

            stateListAnimator.addState(HOVERED_ENABLED_STATE_SET,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));

            AnimatorSet set = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            animators.add(
                    ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));

            // On API 22 to 24, a 100 ms step first animates translationZ to the value it had when
            // this method ran, so the return to 0 takes 200 ms instead of 100.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                animators.add(
                        ObjectAnimator.ofFloat(view,
                                View.TRANSLATION_Z,
                                view.getTranslationZ()).setDuration(100));
            }

            animators.add(
                    ObjectAnimator.ofFloat(view,
                            View.TRANSLATION_Z, 0).setDuration(100));

            // Runs the elevation step, any extra step and the drop to 0 one after another.
            set.playSequentially(animators.toArray(new Animator[0]));

            set.setInterpolator(ELEVATION_INTERPOLATOR);
            // Enabled: sets the elevation and returns translationZ to 0.
            stateListAnimator.addState(ENABLED_STATE_SET,
                    set);

            // Catch-all: elevation and translationZ both 0.
            stateListAnimator.addState(EMPTY_STATE_SET,
                    createElevationAnimator(0, 0));

            // Replaces any previous animator, so each call rebuilds every state from the given
            // values.
            view.setStateListAnimator(stateListAnimator);
        }

        // Padding depends on elevation, so it is recomputed when compat padding is on.
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            updatePadding();
        }
    }

    // Sets the elevation at once and animates translationZ.
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        // Both animators start together: elevation jumps with duration 0 while translationZ moves
        // over 100 ms with the shared interpolator.
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ)
                        .setDuration(100));
        set.setInterpolator(ELEVATION_INTERPOLATOR);
        return set;
    }

    @Override
    public void onDrawableStateChanged(int[] stateSet) {
        // Only manually handle elevation/translationZ on API 21 (L).
        if (Build.VERSION.SDK_INT == 21) {
            // Uses the same priority as the animator states: pressed beats focused or hovered, and
            // a disabled view gets elevation and translation 0.
            if (view.isEnabled()) {
                view.setElevation(elevation);
                if (view.isPressed()) {
                    view.setTranslationZ(pressedTranslationZ);
                } else if (view.isFocused() || view.isHovered()) {
                    view.setTranslationZ(hoveredFocusedTranslationZ);
                } else {
                    view.setTranslationZ(0);
                }
            } else {
                view.setElevation(0);
                view.setTranslationZ(0);
            }
        }
    }

    @Override
    public void jumpToCurrentState() {

    }

    /**
     * Always reports itself stateful, even when its own colors do not depend on state, so state
     * changes are passed on to it.
     */
    static class StatefulGradientDrawable extends GradientDrawable {

        public StatefulGradientDrawable() {
        }

        @Override
        public boolean isStateful() {
            return true;
        }
    }

}
