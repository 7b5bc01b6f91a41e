/*
 * getHolder returns the cached holder only when it reports itself a singleton; otherwise it calls
 * create again and replaces the cache, so a non-singleton holder is new on each call. The method
 * is synchronized, so concurrent first calls make one singleton holder.
 */
package unnamed;

import android.content.Context;

/**
 * Makes the component holder for a context. Handed to {@link AndroidInjection} as the locator, it
 * makes the holder from the component's context; a singleton holder is made once and shared.
 */
public abstract class ComponentHolderFactory implements HostLocator {

    public ComponentHolderBase holder;

    public abstract ComponentHolderBase create(Context context);

    public synchronized ComponentHolderBase getHolder(Context context) {
        if (holder != null && holder.isSingleton()) {
            return holder;
        }
        holder = create(context);
        return holder;
    }
}
