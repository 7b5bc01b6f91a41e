/*
 * Three helpers of the measurement service. toBundles copies each conditional property's app id
 * into a Bundle. deliverBundles passes a list to the receiver when there is one. gzip compresses a
 * byte array in memory.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * Utilities of the measurement service: conditional properties as bundles, handing results to
 * their receivers, compressing upload bodies.
 */
public class ConditionalPropertyUtils {
    public static ArrayList<Bundle> toBundles(List<zzv> properties) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        // A null list gives an empty list, never null.
        if (properties == null) {
            return bundles;
        }
        for (zzv property : properties) {
            Bundle bundle = new Bundle();
            // Only the app_id key is filled from each property.
            bundle.putString("app_id", property.a);
            bundles.add(bundle);
        }
        return bundles;
    }

    public void deliverBundles(BundleListReceiver receiver, List<Bundle> bundles) {
        if (receiver != null) {
            receiver.onBundles(bundles);
        }
    }

    public byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        // close finishes the gzip stream and writes its trailer; the bytes read before it would
        // form an incomplete archive.
        gzip.close();
        return out.toByteArray();
    }
}
