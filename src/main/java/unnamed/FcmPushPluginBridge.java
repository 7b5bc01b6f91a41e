/*
 * Exposes the FCM plugin, which may be absent, through the IPushPlugin binder interface. The
 * constructor looks the plugin up once and records whether it was found. When the plugin is found
 * and both a sender id and a Firebase application id are set, the constructor initialises Firebase
 * only if the application id splits into four colon-separated parts whose second part equals the
 * sender id. The register, version and unregister methods first check for a missing plugin and
 * return null, 0 or false after a warning.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.R;
import com.ad4screen.sdk.plugins.FCMPlugin;

public class FcmPushPluginBridge extends IPushPlugin.Stub
{
    public Context context;
    public FCMPlugin fcmPlugin;
    public boolean available;

    /**
     * init bridge, if fcm plugin is not available, it won't be possible to call FCM
     */
    public FcmPushPluginBridge(final Context context)
    {
        this.context = context;
        fcmPlugin = PluginLoader.getFcmPlugin();
        // available reflects only whether the plugin was found; it stays true even when the
        // Firebase setup below is skipped or rejected.
        available = (fcmPlugin != null);
        if(!available)
        {
            Log.warn("FcmPushPlugin: FCM plugin is not detected!");
        }
        else
        {
            Log.info("FcmPushPlugin: FCM plugin is loaded");

            // init firebase instance once sender id and application id match
            String senderId = com.ad4screen.sdk.w.b.e(context).ba();
            String applicationId = context.getResources().getString(R.string.acc_firebase_app_id);
            // When either id is empty, Firebase setup is skipped without any log message.
            if(!senderId.isEmpty() && !applicationId.isEmpty())
            {
                // Example: an id shaped like x:123:y:z gives parts[1] = 123, which must equal the
                // sender id. An id with three or five parts stops setup with an error.
                String[] parts = applicationId.split(":");
                if(parts.length != 4)
                {
                    Log.error("FcmPushPlugin|wrong format of firebase application id");
                    return;
                }
                if(!senderId.equals(parts[1]))
                {
                    Log.error("FcmPushPlugin|firebase application id '" + applicationId +
                        "' doesn't contain a correct sender id '" + senderId + "'");
                    return;
                }

                fcmPlugin.initFirebase(context, applicationId, senderId);
            }
        }
    }

    /**
     * @return true if fcm plugin is available
     */
    public boolean isAvailable()
    {
        return available;
    }

    @Override
    public String getPluginValue(String senderId) throws RemoteException
    {
        if(fcmPlugin == null)
        {
            Log.warn("register: FCM plugin is not detected!");
            return null;
        }
        return fcmPlugin.register(context, senderId);
    }

    @Override
    public int getPluginVersion() throws RemoteException
    {
        if(fcmPlugin == null)
        {
            Log.warn("getPluginVersion: FCM plugin is not detected!");
            return 0;
        }
        return fcmPlugin.getPluginVersion();
    }

    @Override
    public boolean unregister(String senderId) throws RemoteException
    {
        if(fcmPlugin == null)
        {
            Log.warn("unregister: FCM plugin is not detected!");
            return false;
        }
        // The senderId argument is not passed on. The method returns true once the plugin call
        // returns without throwing.
        fcmPlugin.unregister(context);
        return true;
    }

    @Override
    public String getPluginName()
    {
        return "FCM";
    }
}
