/*
 * Base behavior for a floating action button's background, which stacks an optional border, a
 * tinted white circle and a highlight circle into one LayerDrawable. It hands the stack to the
 * shadow host. Padding changes all go through updatePadding, which fills a reused Rect via
 * getPadding and lets onPaddingUpdated react before pushing the padding to the host. In this base
 * getPadding is zero and onPaddingUpdated does nothing. Subclasses that draw shadows override
 * those hooks and the factory methods for the shape and border drawables.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.animation.PathInterpolator;

import com.google.android.material.internal.VisibilityAwareImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The background and elevation of a floating action button: a tinted circle, an optional border,
 * and a press highlight drawn over the circle. This base draws no shadow of its own.
 */
public class FabImplBase {
    public static final TimeInterpolator ELEVATION_INTERPOLATOR = new PathInterpolator(0.4f, 0f, 1f, 1f);

    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = new int[0];

    public final VisibilityAwareImageButton view;
    public final ShadowHost shadowViewDelegate;
    public final Rect tmpRect = new Rect();

    public Drawable shapeDrawable;
    public Drawable rippleDrawable;
    public BorderDrawable borderDrawable;
    public Drawable contentBackground;

    public float elevation;
    public float hoveredFocusedTranslationZ;
    public float pressedTranslationZ;

    public FabImplBase(VisibilityAwareImageButton view, ShadowHost shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    public void setBackgroundDrawable(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, ColorStateList rippleColor, int borderWidth) {
        // setBackgroundDrawable must run before setRippleColor or jumpToCurrentState can affect
        // anything, since they act on the drawables built here.
        shapeDrawable = DrawableTintHelper.wrap(createShapeDrawable());
        DrawableTintHelper.setTintList(shapeDrawable, backgroundTint);
        // A null mode leaves the drawable's default tint mode in place.
        if (backgroundTintMode != null) {
            DrawableTintHelper.setTintMode(shapeDrawable, backgroundTintMode);
        }
        // The highlight is the same circle, tinted with the ripple colour for the pressed,
        // focused and hovered states and transparent otherwise.
        rippleDrawable = DrawableTintHelper.wrap(createShapeDrawable());
        DrawableTintHelper.setTintList(rippleDrawable, RippleColorHelper.toRippleColor(rippleColor));

        List<Drawable> layers = new ArrayList<>();
        // A width of 0 or less drops the border and clears any previous one, so rebinding without
        // a border does not keep an old one.
        if (borderWidth > 0) {
            borderDrawable = createBorder(borderWidth, backgroundTint);
            layers.add(borderDrawable);
        } else {
            borderDrawable = null;
        }
        layers.add(shapeDrawable);
        layers.add(rippleDrawable);
        // LayerDrawable draws the first layer lowest, so the order is border, then circle, then
        // highlight on top.
        contentBackground = new LayerDrawable(layers.toArray(new Drawable[0]));
        shadowViewDelegate.setBackground(contentBackground);
    }

    public void setRippleColor(ColorStateList rippleColor) {
        // Called before setBackgroundDrawable, this does nothing, and the colour is applied only
        // through the next setBackgroundDrawable call.
        if (rippleDrawable != null) {
            DrawableTintHelper.setTintList(rippleDrawable, RippleColorHelper.toRippleColor(rippleColor));
        }
    }

    public float getElevation() {
        return elevation;
    }

    /**
     * The shadow's room follows the elevations, so the padding is worked out again.
     */
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // The three values are not stored by this base; only the padding is recomputed.
        updatePadding();
    }

    /**
     * No shadow is drawn here, so no room is kept for one.
     */
    public void getPadding(Rect padding) {
        padding.set(0, 0, 0, 0);
    }

    /**
     * The background here has no shadow to fit into the new padding.
     */
    public void onPaddingUpdated(Rect padding) {
    }

    public final void updatePadding() {
        // The shared tmpRect avoids allocating on every update, which also means updatePadding is
        // not reentrant.
        Rect padding = tmpRect;
        // Order matters: the hook sees the final padding before the host receives it.
        getPadding(padding);
        onPaddingUpdated(padding);
        shadowViewDelegate.setShadowPadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    public void onShadowChanged() {
        updatePadding();
    }

    /**
     * Nothing here has to follow the view before each frame.
     */
    public boolean usesPreDrawListener() {
        return false;
    }

    public void jumpToCurrentState() {
        if (contentBackground != null) {
            // Skips any running state-change animation so the background shows the current state
            // at once.
            contentBackground.jumpToCurrentState();
        }
    }

    /**
     * The background takes the view's state from the view itself; no elevation changes with it
     * here.
     */
    public void onDrawableStateChanged(int[] stateSet) {
    }

    public BorderDrawable newBorderDrawable() {
        return new BorderDrawable();
    }

    public GradientDrawable newShapeDrawable() {
        return new GradientDrawable();
    }

    /**
     * A white circle, to be tinted.
     */
    public GradientDrawable createShapeDrawable() {
        GradientDrawable drawable = newShapeDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.WHITE);
        return drawable;
    }

    /**
     * The border takes the background tint list so its colour follows the same view states as the
     * circle.
     */
    public BorderDrawable createBorder(int borderWidth, ColorStateList backgroundTint) {
        BorderDrawable border = newBorderDrawable();
        border.setBorderWidth(borderWidth);
        border.setBorderTint(backgroundTint);
        return border;
    }
}
