/*
 * Tracks one-time setup for a component. initialize runs onInitialize and only afterwards sets the
 * flag. If onInitialize throws, the component stays uninitialized and requireInitialized keeps
 * throwing IllegalStateException.
 */
package unnamed;

/**
 * Base for components that must be initialized before use.
 */
abstract public class InitializableBase extends Kua {

  public boolean initialized;

  public InitializableBase(ActivityContext activityContext) {
    super(activityContext);
  }

  public final boolean isInitialized() {
    return initialized;
  }

  public final void initialize() {
    onInitialize();
    initialized = true;
  }

  public final void requireInitialized() {
    if (!isInitialized()) {
      throw new IllegalStateException("Not initialized");
    }
  }

  public abstract void onInitialize();
}
