/*
 * The swap happens in the constructor, so every call goes to the application context from the
 * start.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Wraps a context down to its application context, so that a long-lived holder keeps no activity
 * alive.
 */
public class PackageContext extends ContextWrapper {
    public PackageContext(Context context) {
        // When getApplicationContext returns null, the given context itself is wrapped.
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
