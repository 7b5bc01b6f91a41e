/*
 * Static helpers that operate on the platform MediaBrowser through Object-typed handles, casting
 * back to the framework types on each call. Passing an object of the wrong type throws
 * ClassCastException. A caller first wraps its ConnectionCallback with createConnectionCallback
 * and passes the result to createBrowser. The browser returned from createBrowser is then given to
 * connect2, getExtras2, getSessionToken2 and disconnect2. The wrapper classes route each framework
 * callback to the matching method on the caller's interface.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

import java.util.List;

public class MediaBrowserCompat2 {
    public interface ConnectionCallback {
        public void onConnected();

        /**
         * Receives the framework's onConnectionSuspended through ConnectionCallbackWrapper.
         */
        public void onConnectionSuspended2();

        public void onConnectionFailed2();
    }

    public interface SubscriptionCallback {
        /**
         * children holds framework MediaBrowser.MediaItem objects typed as List<?>; read them with
         * MediaItemCompat.
         */
        public void onChildrenLoaded2(String parentId, List<?> children);

        public void onError2(String parentId);
    }

    static class ConnectionCallbackWrapper<T extends ConnectionCallback>
            extends android.media.browse.MediaBrowser.ConnectionCallback {
        /**
         * Receives every callback this wrapper gets from the framework browser.
         */
        public final T callback;

        public ConnectionCallbackWrapper(T callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onConnected() {
            callback.onConnected();
        }

        @Override
        public void onConnectionSuspended() {
            callback.onConnectionSuspended2();
        }

        @Override
        public void onConnectionFailed() {
            callback.onConnectionFailed2();
        }
    }

    static class SubscriptionCallbackWrapper<T extends SubscriptionCallback>
            extends android.media.browse.MediaBrowser.SubscriptionCallback {
        public final T callback;

        public SubscriptionCallbackWrapper(T callback) {
            super();
            this.callback = callback;
        }

        /**
         * The item list is passed through as received, only widened to List<?>.
         */
        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children) {
            callback.onChildrenLoaded2(parentId, children);
        }

        @Override
        public void onError(String parentId) {
            callback.onError2(parentId);
        }
    }

    public static class MediaItemCompat {
        /**
         * The argument must be a MediaBrowser.MediaItem, such as an element of the list given to
         * onChildrenLoaded2.
         */
        public static int getFlags2(Object mediaItemObj) {
            return ((MediaBrowser.MediaItem) mediaItemObj).getFlags();
        }

        public static Object getDescription2(Object mediaItemObj) {
            return ((MediaBrowser.MediaItem) mediaItemObj).getDescription();
        }
    }

    public static Object createBrowser(Context context, ComponentName serviceComponent,
            Object callback, Bundle rootHints) {
        // callback must be the Object returned by createConnectionCallback, since it is cast to
        // the framework ConnectionCallback.
        return new MediaBrowser(context, serviceComponent,
                (MediaBrowser.ConnectionCallback) callback, rootHints);
    }

    public static void disconnect2(Object browserObj) {
        ((MediaBrowser) browserObj).disconnect();
    }

    public static void connect2(Object browserObj) {
        ((MediaBrowser) browserObj).connect();
    }

    public static Bundle getExtras2(Object browserObj) {
        return ((MediaBrowser) browserObj).getExtras();
    }

    public static Object getSessionToken2(Object browserObj) {
        return ((MediaBrowser) browserObj).getSessionToken();
    }

    /**
     * The returned Object is a framework ConnectionCallback, suitable only as the callback
     * argument of createBrowser.
     */
    public static Object createConnectionCallback(ConnectionCallback callback) {
        return new ConnectionCallbackWrapper<ConnectionCallback>(callback);
    }

    /**
     * The returned Object is a framework SubscriptionCallback that routes onChildrenLoaded and
     * onError to the given callback.
     */
    public static Object createSubscriptionCallback(SubscriptionCallback callback) {
        return new SubscriptionCallbackWrapper<SubscriptionCallback>(callback);
    }
}
