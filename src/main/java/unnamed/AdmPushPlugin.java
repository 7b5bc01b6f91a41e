package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.plugins.ADMPlugin;

public class AdmPushPlugin extends PushPluginService.Stub {
    public Context context;

    public boolean admAvailable;
    public ADMPlugin admPlugin;

    public AdmPushPlugin(Context context) {
        this.context = context;
        this.admPlugin = PluginLoader.loadAdmPlugin();
        this.admAvailable = this.admPlugin != null;

        if (!this.admAvailable) {
            Log.warn("AdmPushPlugin: ADM plugin is not detected!");
        } else {
            Log.info("AdmPushPlugin: ADM plugin is loaded");

            // Check platform support
            if (!this.admPlugin.isSupported(context)) {
                Log.warn("AdmPushPlugin: ADM plugin is not supported on this platform");

                // If not supported, unload plugin
                this.admAvailable = false;
                this.admPlugin = null;

                Log.warn("AdmPushPlugin: ADM plugin is unloaded");
            }
        }
    }

    /** @return true if ADM plugin is available */
    public boolean isAdmAvailable() {
        return this.admAvailable;
    }

    /**
     * This methods register to ADM platform.
     *
     * @return The ADM id as String. Returns null if ADM plugin is not available.
     */
    @Override
    public String getPluginValue(String senderIdType) throws RemoteException {
        if (this.admPlugin == null) {
            Log.warn("register: ADM plugin is not detected!");
            return null;
        }

        // Register to ADM
        return this.admPlugin.register(this.context, senderIdType);
    }
    /**
     * This method return the ADM plugin version
     *
     * @return the ADM plugin version, 0 if the plugin is not available
     */
    @Override
    public int getPluginVersion() throws RemoteException {
        if (this.admPlugin == null) {
            Log.warn("getPluginVersion: ADM plugin is not detected!");
            return 0;
        }

        return this.admPlugin.getPluginVersion();
    }

    /**
     * Unregisters from the ADM platform.
     *
     * @return true if it succeeds.
     */
    @Override
    public boolean unregister(String senderIdType) throws RemoteException {
        // Check if ADM plugin is available
        if (admPlugin == null) {
            Log.warn("unregister: ADM plugin is not detected!");
            return false;
        }

        // Unregister on ADM side
        admPlugin.unregister(context);
        return true;
    }

    @Override
    public String getPluginName() {
        return "";
    }
}
