/*
 * Bridges the framework MediaBrowserService to callbacks that work with Parcels. create builds an
 * adapter service around a ServiceCallbacks object and returns it as a plain Object, which
 * onCreate and onBind cast back to MediaBrowserService before forwarding. Root requests reach
 * getRoot with a copy of the hints Bundle. Child loads give the callbacks a ResultWrapper, which
 * turns the Parcels they reply with into MediaItems before sending them to the framework.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;

public class MediaBrowserServiceImpl {

    public static class ResultWrapper<T> {
        public MediaBrowserService.Result result;

        public ResultWrapper(MediaBrowserService.Result result) {
            this.result = result;
        }

        /**
         * A List is treated as a list of Parcels and a Parcel as a single item; any other value,
         * including null, sends null.
         */
        public void sendResult(T value) {
            if (value instanceof List) {
                this.result.sendResult(toMediaItems((List) value));
            } else if (value instanceof Parcel) {
                Parcel parcel = (Parcel) value;
                // Rewinds the parcel so the item is read from its start, then recycles it, so the
                // caller must not use the Parcel after sending it.
                parcel.setDataPosition(0);
                this.result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            } else {
                this.result.sendResult(null);
            }
        }

        /**
         * Returns null for a null list; otherwise each Parcel is rewound, read into a MediaItem
         * and recycled, and the input order is kept.
         */
        public List<MediaBrowser.MediaItem> toMediaItems(List<Parcel> list) {
            if (list == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            for (Parcel parcel : list) {
                parcel.setDataPosition(0);
                arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            return arrayList;
        }
    }

    public static class RootInfo {
        public String rootId;
        public Bundle extras;
    }

    static class MediaBrowserServiceAdapter extends MediaBrowserService {

        public final ServiceCallbacks callbacks;

        public MediaBrowserServiceAdapter(Context context, ServiceCallbacks serviceCallbacks) {
            // The service is constructed in code here, so its base context is attached by hand.
            attachBaseContext(context);
            this.callbacks = serviceCallbacks;
        }

        @Override
        public BrowserRoot onGetRoot(String str, int i, Bundle bundle) {
            Bundle bundleCopy;
            MediaSessionCompat.ensureClassLoader(bundle);
            ServiceCallbacks serviceCallbacks = this.callbacks;
            if (bundle == null) {
                bundleCopy = null;
            } else {
                // The callbacks get a copy of the hints, so their changes do not reach the
                // caller's Bundle; null hints stay null.
                bundleCopy = new Bundle(bundle);
            }
            RootInfo root = serviceCallbacks.getRoot(str, i, bundleCopy);
            // A null RootInfo makes onGetRoot return null, which refuses the client's connection.
            if (root == null) {
                return null;
            }
            return new BrowserRoot(root.rootId, root.extras);
        }

        @Override
        public void onLoadChildren(String str, Result<List<MediaBrowser.MediaItem>> result) {
            // The framework result is wrapped so the callbacks can reply with Parcels instead of
            // MediaItems.
            this.callbacks.loadChildren(str, new ResultWrapper(result));
        }
    }

    public interface ServiceCallbacks {
        RootInfo getRoot(String str, int i, Bundle bundle);

        void loadChildren(String str, ResultWrapper<List<Parcel>> resultWrapper);
    }

    public static Object create(Context context, ServiceCallbacks serviceCallbacks) {
        return new MediaBrowserServiceAdapter(context, serviceCallbacks);
    }

    public static void onCreate(Object obj) {
        ((MediaBrowserService) obj).onCreate();
    }

    public static IBinder onBind(Object obj, Intent intent) {
        return ((MediaBrowserService) obj).onBind(intent);
    }
}
