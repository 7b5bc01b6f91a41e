// Stand-in for the push/marketing SDK's obfuscated event request task com.ad4screen.sdk.service.b.d.f: requests are kept in memory, nothing is sent.
package com.ad4screen.sdk.service.b.d;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class f implements Runnable {

    /** Receiver of the request's outcome. */
    public interface a {
    }

    private static final List<Bundle> sent = new ArrayList<>();

    private final Context context;
    private final String cycleTag;
    private final String template;
    private final a callback;
    private final Bundle parameters;
    private final String customSchema;

    public f(Context context, String cycleTag, String template, a callback, Bundle parameters, String customSchema) {
        this.context = context;
        this.cycleTag = cycleTag;
        this.template = template;
        this.callback = callback;
        this.parameters = parameters;
        this.customSchema = customSchema;
    }

    public f(Context context, String dependencyUrl, a callback, Bundle parameters, String customSchema) {
        this(context, dependencyUrl, null, callback, parameters, customSchema);
    }

    @Override
    public void run() {
        Bundle request = new Bundle();
        request.putString("cycleTag", cycleTag);
        request.putString("template", template);
        request.putString("customSchema", customSchema);
        request.putBundle("parameters", parameters);
        synchronized (sent) {
            sent.add(request);
        }
    }
}
