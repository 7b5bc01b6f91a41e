/*
 * Runnable that starts a config request. It creates a fresh request from the loader's client,
 * stores it on the owning loader, and attaches success and error callbacks. Both callbacks receive
 * this runnable, giving them access to the owner, JSON and name fields.
 */
package unnamed;

import org.json.JSONObject;

public final class ConfigFetchRunnable implements Runnable {
  public final ConfigLoader owner;
  public final JSONObject json;
  public final String name;

  public ConfigFetchRunnable(ConfigLoader owner, JSONObject json, String name) {
    this.owner = owner;
    this.json = json;
    this.name = name;
  }

  @Override
  public final void run() {
    // The request is stored on the owner before callbacks are attached, and the next line reads it
    // back from the owner.
    ConfigLoader.setRequest(this.owner, ConfigLoader.getClient().newRequest(null));
    ConfigLoader.getRequest(this.owner).then(new ConfigSuccessCallback(this), new ConfigErrorCallback(this));
  }
}
