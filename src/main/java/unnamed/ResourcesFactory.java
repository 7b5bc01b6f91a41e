/*
 * Static helper that asks the given Context for its Resources on every call and caches nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Hands out the resources of a context.
 */
public final class ResourcesFactory {
    public static Resources create(Context context) {
        return context.getResources();
    }
}
