// Stand-in for the push/marketing SDK's Amazon Device Messaging plugin contract com.ad4screen.sdk.plugins.ADMPlugin.
package com.ad4screen.sdk.plugins;

import android.content.Context;

public interface ADMPlugin {

    boolean isSupported(Context context);

    String register(Context context, String senderIdType);

    void unregister(Context context);

    int getPluginVersion();
}
