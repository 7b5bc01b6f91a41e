/*
 * Gates in-app rules on network type: show stores whether cellular and wifi are available, and
 * shouldShow rejects a rule that needs Cellular or Wifi when that flag is false. Both flags start
 * false, so show must run first; a rule asking for anything else always passes.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.service.modules.inapp.a0.i;

public class ConnectivityRule implements InAppHandler
{
    public boolean cellularAvailable;
    public boolean wifiAvailable;

    @Override
    public void show(Context context, ConfigContext configContext)
    {
        cellularAvailable = Connectivity.isCellularAvailable(context);
        wifiAvailable = Connectivity.isWifiAvailable(context);
    }

    @Override
    public void process(i inAppRule, Callback4 callback)
    {
    }

    @Override
    public String getName()
    {
        return "ConnectivityCheck";
    }

    @Override
    public boolean shouldShow(CappingContext cappingContext, i inAppRule, Callback4 callback)
    {
        if (inAppRule.i() != i.a.None)
        {
            if (inAppRule.i() == i.a.Cellular && !cellularAvailable)
            {
                return false;
            }
            if (inAppRule.i() == i.a.Wifi && !wifiAvailable)
            {
                return false;
            }
        }
        return true;
    }
}
