/*
 * Picks one push plugin for the app client by probing in a fixed order: ADM first, then FCM, then
 * GCM, stopping at the first that reports itself available. Only the plugins actually probed are
 * constructed, so the later fields stay null once an earlier plugin wins. The chosen plugin is
 * kept in activePlugin and handed out through the binder stub's getAppInfo.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.ad4screen.sdk.Log;

public class ClientPluginSelector extends IAppClient.Stub {

    public AdmPushPlugin admPlugin;
    public FcmPushPluginBridge fcmPlugin;
    public GcmPushPlugin gcmPlugin;

    public IPushPlugin activePlugin;

    /**
     * If none of the three reports itself available, activePlugin stays null and getAppInfo
     * returns null.
     */
    public ClientPluginSelector(final Context context, final A4SConfiguration config) {
        Log.debug("AppClient|Trying ADM plugin");
        admPlugin = new AdmPushPlugin(context);
        if (admPlugin.isAdmAvailable()) {
            activePlugin = admPlugin;
        } else {
            Log.debug("AppClient|Trying FCM plugin");
            fcmPlugin = new FcmPushPluginBridge(context);
            if (fcmPlugin.isAvailable()) {
                activePlugin = fcmPlugin;
            } else {
                Log.debug("AppClient|Trying GCM plugin");
                gcmPlugin = new GcmPushPlugin(context);
                if (gcmPlugin.isAvailable()) {
                    activePlugin = gcmPlugin;
                }
            }
        }
    }

    public AdmPushPlugin getAdmPlugin() {
        return admPlugin;
    }

    public FcmPushPluginBridge getFcmPlugin() {
        return fcmPlugin;
    }

    public GcmPushPlugin getGcmPlugin() {
        return gcmPlugin;
    }

    @Override
    public IPushPlugin getAppInfo() throws RemoteException {
        return activePlugin;
    }
}
