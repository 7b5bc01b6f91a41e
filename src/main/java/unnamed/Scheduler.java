/*
 * Wraps one Glide call that loads a URL as a Bitmap at its original size and then waits on the
 * returned future.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;

/**
 * Loads pictures for notifications. The call blocks until the picture is there, so it runs on a
 * background thread only.
 */
public class Scheduler {

    public final Context context;

    public Scheduler(Context context) {
        // Only the application context is stored, so this object holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The picture at its own size; null when it cannot be loaded.
     */
    public Bitmap loadBitmap(String url) {
        try {
            return Glide.with(context).load(url).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (InterruptedException e) {
            // Throwing InterruptedException clears the interrupt flag, so it is set again here for
            // callers to see. A failed load, reported as ExecutionException, also yields null.
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            return null;
        }
    }
}
