/*
 * The base of component holders; isSingleton decides whether ComponentHolderFactory reuses an
 * instance.
 */
package unnamed;

/**
 * Holds a dependency component; a singleton holder is made once and shared.
 */
public abstract class ComponentHolderBase implements HostLocator {

    public abstract boolean isSingleton();
}
