/*
 * Stub joins the binder stub of IPushPlugin with this interface, leaving the methods abstract.
 */
package unnamed;

/**
 * A push plugin of the SDK as its service sees it; the same binder contract as IPushPlugin.
 */
public interface PushPluginService extends IPushPlugin {

    abstract class Stub extends IPushPlugin.Stub implements PushPluginService {
    }
}
