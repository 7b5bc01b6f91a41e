/*
 * An immutable holder, so every check that shares one instance sees the same context and time.
 */
package unnamed;

import android.content.Context;

/**
 * What a display check may use besides the message and its counts: the context and the time of
 * the round.
 */
public class CappingContext {
    public final Context context;
    public final long time;

    public CappingContext(Context context, long time) {
        this.context = context;
        this.time = time;
    }
}
