// Stand-in for the push/marketing SDK's Firebase Cloud Messaging plugin contract com.ad4screen.sdk.plugins.FCMPlugin.
package com.ad4screen.sdk.plugins;

import android.content.Context;

public interface FCMPlugin {

    void initFirebase(Context context, String applicationId, String senderId);

    String register(Context context, String senderId);

    void unregister(Context context);

    int getPluginVersion();
}
