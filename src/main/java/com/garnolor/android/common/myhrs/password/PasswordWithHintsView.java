/*
 * Keeps the view's activated state equal to the verify-tapped flag.
 */
package com.garnolor.android.common.myhrs.password;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A password field with its rule hints. Once the user has tapped verify, the view is activated,
 * so hints for rules the password breaks show as errors.
 */
public class PasswordWithHintsView extends LinearLayout {

    public boolean wasVerifyTapped;

    public PasswordWithHintsView(Context context) {
        super(context);
    }

    public PasswordWithHintsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ViewGroup passes setActivated on to every child, so child views styled by activated state
     * switch with it. Writing the public field directly skips this.
     */
    public void setWasVerifyTapped(boolean wasVerifyTapped) {
        this.wasVerifyTapped = wasVerifyTapped;
        setActivated(wasVerifyTapped);
    }
}
