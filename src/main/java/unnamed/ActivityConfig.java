/*
 * A one-method contract through which an activity supplies its component holder factory to shared
 * setup code.
 */
package unnamed;

/**
 * What a view-binder activity hands to its navigation base in configure() before the base setup
 * runs: the factory of the component holder that the screen is injected from.
 */
public interface ActivityConfig {

    ComponentHolderFactory getComponentHolderFactory();
}
