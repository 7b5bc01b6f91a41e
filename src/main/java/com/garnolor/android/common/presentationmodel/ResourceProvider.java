/*
 * Resolves strings, dimensions, drawables and the accessibility state through whatever activity
 * the ActivityProvider returns at the moment of each call. It keeps no Context of its own, so one
 * instance follows the activity as it is recreated. Every accessor goes through getContext, so any
 * of them throws IllegalStateException while no activity is attached.
 */
package com.garnolor.android.common.presentationmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.accessibility.AccessibilityManager;

import unnamed.ActivityProvider;

/**
 * The strings, dimensions and drawables of the activity a presentation model currently belongs to.
 */
public class ResourceProvider {

    public final ActivityProvider activityProvider;

    public ResourceProvider(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * The activity, or an IllegalStateException when the model has outlived it.
     */
    public Context getContext() {
        // Asked on every call instead of cached, so the current activity is always the one used.
        Activity activity = activityProvider.getActivity();
        if (activity == null) {
            throw new IllegalStateException("The presentation model's activity is gone");
        }
        return activity;
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * The string of the resource, with the arguments put into its format specifiers.
     */
    public String getFormattedString(int resId, Object... args) {
        // For a resource "%1$d nights" and the argument 3, the result is "3 nights".
        return getContext().getString(resId, args);
    }

    /**
     * Another name for getFormattedString.
     */
    public String format(int resId, Object... args) {
        return getFormattedString(resId, args);
    }

    public String getQuantityString(int resId, int quantity, Object... args) {
        // The quantity only picks the plural form. The count must also be among args to appear in
        // the text.
        return getContext().getResources().getQuantityString(resId, quantity, args);
    }

    public int getDimensionPixelSize(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    public int getInteger(int resId) {
        return getContext().getResources().getInteger(resId);
    }

    public Drawable getDrawable(int resId) {
        return getContext().getDrawable(resId);
    }

    /**
     * True while a screen reader or another accessibility service is on.
     */
    public boolean isAccessibilityEnabled() {
        AccessibilityManager manager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A missing service counts as off instead of throwing.
        return manager != null && manager.isEnabled();
    }
}
