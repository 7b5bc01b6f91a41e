// Stand-in for Play services' AdvertisingIdClient: there is no advertising id provider here, so the info holds no id.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {
    /**
     * Returns at once on any thread with a null id; the library refuses the main thread and reads
     * the id from Play services.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        return new Info(null);
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
