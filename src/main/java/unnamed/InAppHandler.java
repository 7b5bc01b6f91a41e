/*
 * Contract for a named handler that processes an item, decides under a capping context whether to
 * show it, and shows it.
 */
package unnamed;

import android.content.Context;

public interface InAppHandler {

    void process(com.ad4screen.sdk.service.modules.inapp.a0.i inApp, Callback4 callback);

    boolean shouldShow(CappingContext context, com.ad4screen.sdk.service.modules.inapp.a0.i inApp, Callback4 callback);

    void show(Context configContext, ConfigContext inApp);

    String getName();
}
