/*
 * expand and collapse fade the alpha and record the state in collapsed. The view becomes GONE only
 * when collapsing, either after the fade or at once. Every call cancels the running fade first, so
 * the latest call wins.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A header that folds away its content: collapsed it takes no room, expanded it shows its
 * children. Folding can slide, or happen at once.
 */
public class CustomTitleView extends FrameLayout {

    public static final long ANIMATION_MILLIS = 200L;

    public boolean collapsed;

    public CustomTitleView(Context context) {
        super(context);
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void expand() {
        collapsed = false;
        setVisibility(View.VISIBLE);
        animate().cancel();
        // Made visible before the fade so the fade can be seen; after collapse(0) left alpha at 0,
        // this brings it back to 1.
        animate().alpha(1f).setDuration(ANIMATION_MILLIS).start();
    }

    /**
     * Folds the header away; 0 does it at once, any other value slides it out.
     */
    public void collapse(int animate) {
        collapsed = true;
        animate().cancel();
        if (animate == 0) {
            setAlpha(0f);
            setVisibility(View.GONE);
        } else {
            animate().alpha(0f).setDuration(ANIMATION_MILLIS).withEndAction(() -> {
                // Rechecked at the end because expand may have run since the fade began; the
                // header must not be hidden once it has been expanded again.
                if (collapsed) {
                    setVisibility(View.GONE);
                }
            }).start();
        }
    }
}
