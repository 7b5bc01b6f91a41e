/*
 * The failure listener of a config fetch: it logs a warning under the ConfigLoader tag with the
 * fetch's name and the error, and changes nothing else.
 */
package unnamed;

import android.util.Log;

/**
 * Logs that the config could not be loaded; the loader keeps what it had.
 */
public final class ConfigErrorCallback implements ConfigLoader.Listener {

    public final ConfigFetchRunnable fetch;

    public ConfigErrorCallback(ConfigFetchRunnable fetch) {
        this.fetch = fetch;
    }

    @Override
    public void onResult(Object error) {
        Log.w("ConfigLoader", "Could not load config " + fetch.name + ": " + error);
    }
}
