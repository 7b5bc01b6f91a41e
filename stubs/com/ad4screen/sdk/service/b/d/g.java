// Stand-in for the push/marketing SDK's obfuscated group request task com.ad4screen.sdk.service.b.d.g: requests are kept in memory, nothing is sent.
package com.ad4screen.sdk.service.b.d;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class g implements Runnable {

    /** Receiver of the request's outcome. */
    public interface a {
    }

    private static final List<String[]> sent = new ArrayList<>();

    private final Context context;
    private final String trackingId;
    private final String tag;
    private final a callbacks;

    public g(Context context, String tag, a callbacks) {
        this(context, null, tag, callbacks);
    }

    public g(Context context, String trackingId, String tag, a callbacks) {
        this.context = context;
        this.trackingId = trackingId;
        this.tag = tag;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        synchronized (sent) {
            sent.add(new String[]{trackingId, tag});
        }
    }
}
