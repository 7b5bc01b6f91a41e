/*
 * Draws the icon as one path of three strokes whose lengths, spacing and angles follow progress,
 * on a canvas turned by an angle that verticalMirror picks. c and b store the two values and
 * redraw only when one changes. draw rebuilds the path each time, centred in the bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The drawer's navigation icon: three bars at progress 0 that turn into an arrow at progress 1.
 */
public class DrawerArrowDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final int size;
    public final float barLength;
    public final float barGap;
    public final float arrowHeadLength;
    public final float arrowShaftLength;
    public float progress;
    public boolean verticalMirror;

    /**
     * Sizes come from the screen density; the colour is the theme's control colour.
     */
    public DrawerArrowDrawable(Context context) {
        // At density 2 this gives a 48 px icon, 36 px bars 4 px thick and 6 px apart, and a 32 px
        // shaft.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        int color = a.getColor(0, Color.WHITE);
        a.recycle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeWidth(2 * density);
        size = Math.round(24 * density);
        barLength = 18 * density;
        barGap = 3 * density;
        arrowHeadLength = 8 * density;
        arrowShaftLength = 16 * density;
    }

    /**
     * Whether the arrow is drawn turned over, as it is when the drawer is fully open.
     */
    public void b(boolean verticalMirror) {
        if (this.verticalMirror != verticalMirror) {
            this.verticalMirror = verticalMirror;
            invalidateSelf();
        }
    }

    /**
     * The progress from bars (0) to arrow (1).
     */
    public void c(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float stroke = paint.getStrokeWidth();
        // This is the diagonal of a square with side arrowHeadLength, so at 45 degrees each head
        // spans arrowHeadLength across and down; it is about 22.6 at density 2.
        float headLength = (float) Math.sqrt(arrowHeadLength * arrowHeadLength * 2f);
        float topBottomLength = lerp(barLength, headLength, progress);
        float middleLength = lerp(barLength, arrowShaftLength, progress);
        // Half a stroke at progress 1, rounded to whole pixels: 2 at density 2.
        float offset = Math.round(lerp(0, stroke / 2f, progress));
        float rotation = lerp(0, 45, progress);
        // Unmirrored, the icon turns from -180 to 0 degrees; mirrored, it turns from 0 to 180, so
        // the arrow ends pointing the other way.
        float canvasRotate = lerp(verticalMirror ? 0 : -180, verticalMirror ? 180 : 0, progress);
        double radians = Math.toRadians(rotation);
        float dx = (float) Math.round(topBottomLength * Math.cos(radians));
        float dy = (float) Math.round(topBottomLength * Math.sin(radians));

        path.rewind();
        // At progress 0 the outer bars sit barGap plus one stroke from the middle bar (10 px at
        // density 2). At progress 1 the value is -offset, so each head starts half a stroke past
        // the shaft's line and their strokes overlap at the tip.
        float topBottomOffset = lerp(barGap + stroke, -offset, progress);
        float start = -middleLength / 2f;
        // The shaft is cut by offset at both ends: at progress 1 and density 2 it runs from -14 to
        // 14, while the heads start at -16.
        path.moveTo(start + offset, 0);
        path.rLineTo(middleLength - offset * 2, 0);
        path.moveTo(start, topBottomOffset);
        path.rLineTo(dx, dy);
        path.moveTo(start, -topBottomOffset);
        path.rLineTo(dx, -dy);

        canvas.save();
        canvas.translate(bounds.centerX(), bounds.centerY());
        canvas.rotate(canvasRotate);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
