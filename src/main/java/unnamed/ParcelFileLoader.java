/*
 * Opens content URIs read-only as parcel file descriptors for UriDataFetcher, and closes them
 * afterwards.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileLoader extends UriDataFetcher<ParcelFileDescriptor> {
    public ParcelFileLoader(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public ParcelFileDescriptor openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Mode "r" opens for reading only. The resolver throws FileNotFoundException when the URI
        // cannot be opened, and callers receive the parcel descriptor held by the asset
        // descriptor.
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        return assetFileDescriptor.getParcelFileDescriptor();
    }

    @Override
    public void closeData(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

}
