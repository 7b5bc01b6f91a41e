// Stand-in for com.google.android.material.internal.VisibilityAwareImageButton (Material components): the image button a floating action button is drawn with.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityAwareImageButton extends ImageButton {

    public VisibilityAwareImageButton(Context context) {
        this(context, null);
    }

    public VisibilityAwareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
