/*
 * Gives a Loader bound to a Glide RequestManager for an activity or any context. Loader.a wraps
 * each URL request in an mB for further setup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to image loading: the loader of a context or an activity, whose requests follow that
 * context's lifecycle.
 */
public final class sB {

    /**
     * Not instantiable; use the static factories.
     */
    private sB() {
    }

    public static Loader b(Context context) {
        return new Loader(Glide.with(context));
    }

    public static Loader a(Activity activity) {
        return new Loader(Glide.with(activity));
    }

    /**
     * Starts image requests of one context.
     */
    public static final class Loader {
        public final RequestManager requests;

        public Loader(RequestManager requests) {
            this.requests = requests;
        }

        /** A request for the image at the URL. */
        public mB a(String url) {
            return new mB(requests.load(url));
        }
    }
}
