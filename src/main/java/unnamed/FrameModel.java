package unnamed;

import android.graphics.Bitmap;

/**
 * The frames of an animated image, read one after the other.
 */
public interface FrameModel {

    /**
     * Moves on to the next frame, back to the first after the last.
     */
    void a();

    /**
     * The index of the current frame.
     */
    int c();

    /**
     * How long, in milliseconds, the next frame is shown.
     */
    int g();

    /**
     * The current frame.
     */
    Bitmap getNextFrame();
}
