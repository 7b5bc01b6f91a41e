package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * A wrapper {@link unnamed.ModelLoader} for {@link java.lang.String} models.
 * <p/>
 * <p>If the {@link java.lang.String} starts with a '/' it's assumed to refer to an on-device file,
 * otherwise the String is parsed into a Uri. If that Uri has no scheme, it's also assumed to be
 * an on device file. If the Uri has a scheme, it is passed on to the wrapped
 * {@link unnamed.ModelLoader}.</p>
 *
 * @param <T> The type of the data that will be retrieve from the wrapped {@link
 *            unnamed.ModelLoader}.
 */
public class StringModelLoader<T> implements ModelLoader<String, T> {
    public final ModelLoader<Uri, T> delegate;

    public StringModelLoader(ModelLoader<Uri, T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public DataFetcher<T> a(String model, int width, int height) {
        // A null or empty model returns null without calling the delegate.
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        Uri uri;
        if (model.startsWith("/")) {
            uri = toUri(model);
        } else {
            uri = Uri.parse(model);
            if (uri.getScheme() == null) {
                uri = toUri(model);
            }
        }
        return delegate.a(uri, width, height);
    }

    public static Uri toUri(String model) {
        return Uri.fromFile(new File(model));
    }
}
