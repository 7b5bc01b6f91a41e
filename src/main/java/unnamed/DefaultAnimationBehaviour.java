/*
 * Draws the prompt's focal circle and answers geometry queries about it. position, bounds and path
 * describe the same circle and must change together: moveTo rebuilds all three from a centre and
 * the radius, and offsetBy shifts all three by the same amount. draw paints the circle, plus a
 * ring at 1.5 times the radius when the inherited enabled flag is set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

/**
 * A circle around the prompt's target, with a ripple around it when the ripple is enabled.
 */
public class DefaultAnimationBehaviour extends SwipeHandleBase {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final PointF position = new PointF();
    public final RectF bounds = new RectF();
    public final Path path = new Path();
    /**
     * The radius used by the next moveTo; setRadius alone does not rebuild bounds or path.
     */
    public float radius;

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Takes the circle's colour.
     */
    @Override
    public void setMode(int colour) {
        paint.setColor(colour);
    }

    /**
     * Centres the circle on (x, y), with the builder's focal radius when it has one.
     */
    @Override
    public void moveTo(PromptBuilder builder, float x, float y) {
        // A positive focal radius from the builder replaces radius and stays in effect for later
        // moves; zero or a negative value keeps the current radius.
        if (builder != null && builder.getFocalRadius() > 0) {
            radius = builder.getFocalRadius();
        }
        position.set(x, y);
        bounds.set(x - radius, y - radius, x + radius, y + radius);
        path.reset();
        path.addCircle(x, y, radius, Path.Direction.CW);
    }

    /**
     * Centres the circle on the target view, in the coordinates of the prompt's view, which is at
     * loc on the screen.
     */
    @Override
    public void applyTouch(PromptBuilder builder, View view, int[] loc) {
        int[] viewLoc = new int[2];
        view.getLocationOnScreen(viewLoc);
        // Converts screen coordinates to the prompt view's own. A 40 by 20 view at screen (100,
        // 300) inside a prompt at (0, 200) is centred at (120, 110).
        moveTo(builder, viewLoc[0] - loc[0] + view.getWidth() / 2f, viewLoc[1] - loc[1] + view.getHeight() / 2f);
    }

    /**
     * Places the circle at (x, y) for the next draw, as moveTo does.
     */
    @Override
    public void drawItemAt(PromptBuilder builder, float x, float y) {
        moveTo(builder, x, y);
    }

    @Override
    public void offsetBy(float dx, float dy) {
        position.offset(dx, dy);
        bounds.offset(dx, dy);
        // Shifting the path in place keeps the circle in step with position and bounds without
        // rebuilding it.
        path.offset(dx, dy);
    }

    /**
     * The point of the circle's edge nearest to (x, y).
     */
    @Override
    public PointF getPointAt(float x, float y) {
        float dx = x - position.x;
        float dy = y - position.y;
        float distance = (float) Math.hypot(dx, dy);
        // At the centre every direction is equally near, so the rightmost point of the edge is
        // returned, which also avoids dividing by zero.
        if (distance == 0) {
            return new PointF(position.x + radius, position.y);
        }
        // Scales the offset to length radius. With the centre at (0, 0), radius 10 and the point
        // (30, 40), the distance is 50 and the result is (6, 8).
        return new PointF(position.x + dx * radius / distance, position.y + dy * radius / distance);
    }

    @Override
    public RectF getBounds() {
        return bounds;
    }

    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public boolean containsPoint(float x, float y) {
        // Points exactly on the edge count as inside.
        return Math.hypot(x - position.x, y - position.y) <= radius;
    }

    /**
     * The ripple, if enabled, is a ring half the radius wider in the circle's colour at the base
     * ripple alpha (kept in index).
     */
    @Override
    public void draw(Canvas canvas) {
        if (enabled) {
            int colour = paint.getColor();
            int alpha = paint.getAlpha();
            // index is clamped to 0 to 255 before it is used as the ring's alpha; the ring keeps
            // the circle's RGB.
            paint.setColor(Color.argb(Math.max(0, Math.min(255, index)), Color.red(colour), Color.green(colour), Color.blue(colour)));
            canvas.drawCircle(position.x, position.y, radius * 1.5f, paint);
            // The colour and then the alpha are restored, so the circle drawn next uses the paint
            // as it was before the ring.
            paint.setColor(colour);
            paint.setAlpha(alpha);
        }
        canvas.drawCircle(position.x, position.y, radius, paint);
    }
}
