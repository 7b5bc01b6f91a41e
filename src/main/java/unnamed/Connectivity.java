/*
 * Holds static helpers only, and the private constructor prevents instances. hasTransport backs
 * the Wi-Fi and cellular checks by reading the active network's capabilities, and loadBitmap is a
 * plain alias for the image version of a. The image path goes from a to read, which decodes only
 * local paths and file URIs, and ends in the callback's onResult or onError.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;

/**
 * The device's network and permissions, and images for notifications. Nothing is fetched over
 * the network: an image is read from a local file; a web url fails.
 */
public final class Connectivity {

    private Connectivity() {
    }

    /** True when the app holds the permission. */
    public static boolean a(Context context, String permission) {
        // checkCallingOrSelfPermission also counts a permission held by a process calling in over
        // IPC, not only this app's own.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean hasTransport(Context context, int transport) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the service is missing or no network is active. These calls need the
        // ACCESS_NETWORK_STATE permission.
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(transport);
    }

    public static boolean isWifiAvailable(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isCellularAvailable(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static void loadBitmap(String url, A4S.Callback<Bitmap> callback, boolean async) {
        a(url, callback, async);
    }

    /** Reads the image and hands it to the callback, on the main thread when async. */
    public static void a(final String url, final A4S.Callback<Bitmap> callback, boolean async) {
        Runnable load = new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = read(url);
                if (bitmap != null) {
                    callback.onResult(bitmap);
                } else {
                    // Every failure reports code 0, whether the file was missing, undecodable or
                    // given with a web scheme.
                    callback.onError(0, "Could not load image " + url);
                }
            }
        };
        // Posting only defers the work: the file is still read on the main thread. Without async,
        // everything runs on the caller's thread.
        if (async) {
            new Handler(Looper.getMainLooper()).post(load);
        } else {
            load.run();
        }
    }

    private static Bitmap read(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A bare path has no scheme and is decoded as it is. decodeFile gives null for a missing
        // or non-image file, which ends in onError.
        if ("file".equals(scheme) || scheme == null) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        Log.debug("Connectivity|No network access for " + url);
        return null;
    }
}
