/*
 * Plays a decoded Movie as a drawable. The frame is picked from the time since start, modulo the
 * movie's length, and scaled to the bounds along each axis. While running, each draw schedules
 * this object as a Runnable whose run only invalidates, so drawing and scheduling form the
 * animation loop. start resets the clock, stop cancels the pending callback, and with a positive
 * loopCount the draw itself ends playback. Alpha and colour filter go to the paint used for every
 * draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.SystemClock;

/**
 * An animated GIF, played from a decoded Movie and scaled to the bounds. It plays the set number of
 * loops (0 or -1: forever) while started.
 */
public class GifDrawable extends SD implements Runnable {
    public static final int FRAME_DELAY_MS = 16;
    public final Movie movie;
    public final Paint paint = new Paint(TransformationUtils.PAINT_FLAGS);
    public int loopCount = -1;
    public int loopsPlayed;
    public boolean running;
    public long startTime;

    public GifDrawable(Movie movie) {
        this.movie = movie;
    }

    @Override
    public void draw(Canvas canvas) {
        // Clamping to 1 avoids a division by zero. A zero-length movie then always shows time 0.
        int duration = Math.max(movie.duration(), 1);
        // Any draw while the drawable is not running shows time 0, the first frame.
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
        // For example, a 1000 ms movie with loopCount 2 stops once elapsed reaches 2000 ms, and
        // this draw shows time 999, the last frame.
        if (running && loopCount > 0 && elapsed / duration >= loopCount) {
            loopsPlayed = loopCount;
            running = false;
            elapsed = duration - 1;
        }
        movie.setTime((int) (elapsed % duration));
        canvas.save();
        // Each axis scales on its own: bounds of 200x100 over a 100x100 movie give factors 2 and
        // 1, so the aspect ratio is not kept.
        canvas.scale(getBounds().width() / (float) Math.max(movie.width(), 1),
                getBounds().height() / (float) Math.max(movie.height(), 1));
        movie.draw(canvas, getBounds().left, getBounds().top, paint);
        canvas.restore();
        if (running) {
            // Only a draw while running schedules the next frame, about 16 ms later, so the loop
            // ends on stop or after the last loop.
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY_MS);
        }
    }

    @Override
    public void run() {
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public boolean isAnimated() {
        // A movie with zero duration counts as a still image.
        return movie.duration() > 0;
    }

    @Override
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            // Playback always restarts from the first frame. Calling start while running changes
            // nothing.
            loopsPlayed = 0;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
        // Removing the scheduled callback keeps a pending frame from invalidating after the stop.
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
