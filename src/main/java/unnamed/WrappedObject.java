package unnamed;

/**
 * An object passed through a binder call of an ad controller.
 */
public interface WrappedObject extends IObjectWrapper {
}
