/*
 * Builds a media browser service adapter whose item-load callback is handed to an ItemLoader's
 * loadChildren2. The platform Result is wrapped in a ResultWrapper typed for Parcel, so the loader
 * answers through that wrapper.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

public class MediaBrowserCompatHelper {

    public interface ItemLoader extends MediaBrowserServiceImpl.ServiceCallbacks {

        void loadChildren2(String parentId, MediaBrowserServiceImpl.ResultWrapper<Parcel> result);

    }

    public static Object createBrowserService(Context context, ItemLoader callbacks) {
        return new MediaBrowserAdapter(context, callbacks);
    }

    static class MediaBrowserAdapter extends MediaBrowserServiceImpl.MediaBrowserServiceAdapter {

        public MediaBrowserAdapter(Context context, ItemLoader callback) {
            super(context, callback);
        }

        /**
         * The cast assumes callbacks holds the ItemLoader passed to the constructor.
         */
        @Override
        public void onLoadItem(String itemId, MediaBrowserService.Result<MediaBrowser.MediaItem> result) {
            ((ItemLoader) callbacks).loadChildren2(itemId, new MediaBrowserServiceImpl.ResultWrapper<>(result));
        }
    }

}
