/*
 * Adds to TypeInstantiator a way to supply the object from outside, plus a required flag.
 */
package unnamed;

/**
 * Makes the object of a type when first needed, unless one was set before.
 */
public interface InstanceHandle extends TypeInstantiator {
    Object setInstance(Object value) throws Exception;

    boolean isRequired();
}
