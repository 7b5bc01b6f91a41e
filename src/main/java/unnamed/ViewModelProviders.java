/*
 * Keeps one ResourceRegistry per lifecycle owner and wraps it with the caller's factory in a new
 * ViewModelProvider on every call. The first request for an owner creates the registry and adds a
 * lifecycle observer that releases it on ON_DESTROY.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.WeakHashMap;

/**
 * Hands out the view model provider of a screen (an activity or a fragment): its view models live
 * as long as the screen and are released when it is destroyed.
 */
public final class ViewModelProviders {

    /**
     * Weak keys let an owner that is collected without reaching ON_DESTROY drop out; every access
     * holds the class lock.
     */
    private static final WeakHashMap<LifecycleOwner, ResourceRegistry> STORES = new WeakHashMap<>();

    private ViewModelProviders() {
    }

    public static ViewModelProvider of(LifecycleOwner owner, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(storeOf(owner), factory);
    }

    private static synchronized ResourceRegistry storeOf(final LifecycleOwner owner) {
        ResourceRegistry store = STORES.get(owner);
        if (store == null) {
            final ResourceRegistry created = new ResourceRegistry();
            STORES.put(owner, created);
            // The observer captures this exact registry, so release empties it even if the map
            // entry has changed since.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release(owner, created);
                }
            });
            store = created;
        }
        return store;
    }

    /**
     * Removing the entry first means a later request for the owner gets a new registry, not the
     * released one.
     */
    private static synchronized void release(LifecycleOwner owner, ResourceRegistry store) {
        STORES.remove(owner);
        store.releaseAll();
    }
}
