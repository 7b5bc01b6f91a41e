// Stand-in for com.google.android.material.transformation.FabTransformationBehavior (Material components): the base of behaviors that turn a floating action button into another view of a CoordinatorLayout.
package com.google.android.material.transformation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Animates nothing, unlike the library's transformation of the button.
 */
public abstract class FabTransformationBehavior extends CoordinatorLayout.Behavior<View> {

    public FabTransformationBehavior() {
    }

    public FabTransformationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
