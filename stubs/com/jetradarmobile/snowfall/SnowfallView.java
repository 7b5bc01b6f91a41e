// Stand-in for the android-snowfall library's com.jetradarmobile.snowfall.SnowfallView (no registry serves it): a view where the app's own snowflakes fall.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Snowflake;

public class SnowfallView extends View {
    private static final int FLAKES = 200;

    private Snowflake[] snowflakes;

    public SnowfallView(Context context) {
        this(context, null);
    }

    public SnowfallView(Context context, AttributeSet attrs) {
        // Only the standard view attributes in attrs take effect here, while the library also
        // reads its own attributes for the flake count, sizes, speeds and image.
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float density = getResources().getDisplayMetrics().density;
        Snowflake.Params params = new Snowflake.Params(w, h, null, 150, 250, 10,
                Math.max(1, Math.round(2 * density)), Math.max(2, Math.round(8 * density)), 2, 8, false, false);
        snowflakes = new Snowflake[FLAKES];
        for (int i = 0; i < FLAKES; i++) {
            snowflakes[i] = new Snowflake(params);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (snowflakes == null) {
            return;
        }
        for (Snowflake snowflake : snowflakes) {
            snowflake.draw(canvas);
            snowflake.update();
        }
        // The flakes go on falling while the view is shown.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
