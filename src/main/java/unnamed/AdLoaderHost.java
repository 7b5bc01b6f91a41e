/*
 * Keeps a loader's LoadedListener instances in a plain HashMap keyed by method name; the map has
 * no locking of its own, and registering a second listener under a key replaces the first.
 */
package unnamed;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the listeners of an ad loader, by the method name they were registered under.
 */
public class AdLoaderHost {
    public final Options options = new Options();

    /** Told when an ad has loaded. */
    public interface LoadedListener {
        void onAdLoaded(RemoteAd ad) throws RemoteException;
    }

    /** The options of the loader: its listeners. */
    public static final class Options {
        public final Map<String, LoadedListener> listenersByKey = new HashMap<>();
    }
}
