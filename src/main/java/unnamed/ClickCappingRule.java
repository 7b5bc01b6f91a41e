/*
 * Decides whether an in-app message may be shown, based on a click limit, and exposes a name for
 * this check; its show and process hooks do nothing.
 */
package unnamed;

import android.content.Context;

public class ClickCappingRule implements InAppHandler {
    @Override
    public boolean shouldShow(CappingContext cappingContext, com.ad4screen.sdk.service.modules.inapp.a0.i inApp, Callback4 callback4) {
        if (inApp.c() == null) {
            return true;
        }
        // When c() is null there is no limit; otherwise showing is allowed only while its value
        // exceeds the click count (limit 3, clicks 2 → true; clicks 3 → false).
        if (inApp.c().intValue() > callback4.getClickCount()) {
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return "ClickCappingCheck";
    }

    @Override
    public void show(Context context, ConfigContext configContext) {

    }

    @Override
    public void process(com.ad4screen.sdk.service.modules.inapp.a0.i inApp, Callback4 callback4) {

    }
}
