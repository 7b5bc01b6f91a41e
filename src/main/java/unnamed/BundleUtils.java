/*
 * Stores objects in Intents and Bundles as gzip-compressed JSON byte arrays and reads them back.
 * The put methods serialize through the shared JsonMapper, compress with gzip, and store under the
 * given key or, when the key is null, under the object's simple class name. The getObject
 * overloads check hasValue, decompress with gunzip and parse the JSON, returning null on a missing
 * value or a parse failure. gzip and gunzip are the codec pair for both directions and return
 * empty results instead of throwing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class BundleUtils {

    public static final String TAG = "Jub";

    /**
     * Returns the same intent so calls can be chained; nothing is stored when the intent or the
     * object is null.
     */
    public static Intent putObjectExtra(Intent intent, Object object, String key) {
        if (intent != null && object != null) {
            String json = JsonMapper.getInstance().toJson(object);
            byte[] zippedJson = gzip(json);
            if (key != null) {
                intent.putExtra(key, zippedJson);
            } else {
                intent.putExtra(object.getClass().getSimpleName(), zippedJson);
            }
        }
        return intent;
    }

    public static Bundle putObject(Bundle bundle, Object object, String key) {
        if (bundle != null && object != null) {
            String json = JsonMapper.getInstance().toJson(object);
            byte[] zippedJson = gzip(json);
            if (key != null) {
                bundle.putByteArray(key, zippedJson);
            } else {
                // With a null key, an instance of a class Foo is stored under "Foo", which
                // getObject(bundle, Foo.class, null) finds through the same fallback.
                bundle.putByteArray(object.getClass().getSimpleName(), zippedJson);
            }
        }
        return bundle;
    }

    public static <T> T getObject(Bundle bundle, Class<T> clazz, String key) {
        if (bundle != null && clazz != null) {
            // This default mirrors the put methods' fallback, so both sides agree on the key when
            // none is given.
            if (key == null) {
                key = clazz.getSimpleName();
            }
            if (hasValue(bundle, key)) {
                byte[] zippedJson = bundle.getByteArray(key);
                String json = gunzip(zippedJson);
                try {
                    // Parse errors are logged and reported as null, the same result the caller
                    // gets for a missing key.
                    return JsonMapper.getInstance().fromJson(json, clazz);
                } catch (Exception e) {
                    DebugLog.logErrorWithThrowable(TAG, "Unable to convert bundle to json", e);
                    return null;
                }
            }
        }
        return null;
    }

    public static <T> T getObject(Bundle bundle, Type type, String key) {
        // Unlike the Class overload, this one does not default the key, so a value stored under
        // the class-name fallback must be read with that name passed explicitly.
        if (bundle == null || type == null || !hasValue(bundle, key)) {
            return null;
        }
        byte[] zippedJson = bundle.getByteArray(key);
        String json = gunzip(zippedJson);
        try {
            return JsonMapper.getInstance().fromJsonOfType(json, type);
        } catch (Exception e) {
            DebugLog.logErrorWithThrowable(TAG, "Unable to convert bundle to json", e);
            return null;
        }
    }

    public static boolean hasValue(Bundle bundle, String key) {
        // A key that is present but mapped to null counts as absent.
        return bundle != null && bundle.containsKey(key) && bundle.get(key) != null;
    }

    public static String gunzip(byte[] zipped) {
        StringBuilder unzipped = new StringBuilder();
        // Null or empty input decodes to an empty string without opening a stream.
        if (zipped == null || zipped.length == 0) {
            return "";
        }
        try {
            final GZIPInputStream zipStream = new GZIPInputStream(new ByteArrayInputStream(zipped));
            final BufferedReader reader = new BufferedReader(new InputStreamReader(zipStream, "UTF-8"));
            String jsonString;
            // readLine strips line terminators, so the decoded text comes back with its lines
            // joined.
            while ((jsonString = reader.readLine()) != null) {
                unzipped.append(jsonString);
            }
            zipStream.close();
            return unzipped.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] gzip(String unzipped) {
        if (unzipped == null || unzipped.length() == 0) {
            return new byte[0];
        }
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final GZIPOutputStream zipStream = new GZIPOutputStream(out);
            // getBytes() here encodes with the platform default charset, while gunzip decodes as
            // UTF-8.
            zipStream.write(unzipped.getBytes());
            zipStream.close();
            return out.toByteArray();
        } catch (Exception e) {
            // If compression fails, the raw UTF-8 bytes are returned uncompressed.
            try {
                return unzipped.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e1) {
                return new byte[0];
            }
        }
    }
}
