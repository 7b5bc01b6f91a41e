/*
 * A Handler bound to the looper passed in; that looper decides which thread runs the posted tasks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler delayed tasks are posted to.
 */
public final class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
