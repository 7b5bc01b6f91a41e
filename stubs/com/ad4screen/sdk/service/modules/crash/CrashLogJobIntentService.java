// Stand-in for the push/marketing SDK's crash report sender com.ad4screen.sdk.service.modules.crash.CrashLogJobIntentService: reports are kept in memory, nothing is sent.
package com.ad4screen.sdk.service.modules.crash;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class CrashLogJobIntentService {

    private static final List<String> reports = new ArrayList<>();

    private CrashLogJobIntentService() {
    }

    /**
     * Queues the crash report carried by the intent's "crashInfo" extra.
     */
    public static void a(Context context, Intent intent) {
        String report = intent.getStringExtra("crashInfo");
        if (report != null) {
            synchronized (reports) {
                reports.add(report);
            }
        }
    }
}
