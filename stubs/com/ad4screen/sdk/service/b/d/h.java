// Stand-in for the push/marketing SDK's obfuscated handler request task com.ad4screen.sdk.service.b.d.h: requests are kept in memory, nothing is sent.
package com.ad4screen.sdk.service.b.d;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class h implements Runnable {

    /** Receiver of the request's outcome. */
    public interface a {
    }

    private static final List<String[]> sent = new ArrayList<>();

    private final Context context;
    private final String dependencyUrl;
    private final a callbacks;
    private final String customSchema;

    public h(Context context, String dependencyUrl, a callbacks, String customSchema) {
        this.context = context;
        this.dependencyUrl = dependencyUrl;
        this.callbacks = callbacks;
        this.customSchema = customSchema;
    }

    @Override
    public void run() {
        synchronized (sent) {
            sent.add(new String[]{dependencyUrl, customSchema});
        }
    }
}
