/*
 * The value handed to onResult is ignored. What gets stored is the runnable's own json, under the
 * runnable's name, in its owner's configs.
 */
package unnamed;

/**
 * Stores the fetched config under its name in the loader once the request succeeds.
 */
public final class ConfigSuccessCallback implements ConfigLoader.Listener {

    public final ConfigFetchRunnable fetch;

    public ConfigSuccessCallback(ConfigFetchRunnable fetch) {
        this.fetch = fetch;
    }

    @Override
    public void onResult(Object value) {
        fetch.owner.configs.put(fetch.name, fetch.json);
    }
}
