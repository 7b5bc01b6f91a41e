package unnamed;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.plugins.ADMPlugin;
import com.ad4screen.sdk.plugins.FCMPlugin;

/**
 * Loads the optional push plugins the app may ship: each is found by its class name; a missing
 * plugin gives null.
 */
public final class PluginLoader {

    public static final String ADM_PLUGIN = "com.ad4screen.sdk.plugins.ADMPluginImpl";
    public static final String FCM_PLUGIN = "com.ad4screen.sdk.plugins.FCMPluginImpl";

    private PluginLoader() {
    }

    public static ADMPlugin loadAdmPlugin() {
        return load(ADM_PLUGIN, ADMPlugin.class);
    }

    public static FCMPlugin getFcmPlugin() {
        return load(FCM_PLUGIN, FCMPlugin.class);
    }

    private static <T> T load(String className, Class<T> type) {
        try {
            Object plugin = Class.forName(className).getDeclaredConstructor().newInstance();
            return type.isInstance(plugin) ? type.cast(plugin) : null;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.error("PluginLoader|Could not load " + className, e);
            return null;
        }
    }
}
