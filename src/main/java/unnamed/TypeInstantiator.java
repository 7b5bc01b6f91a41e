/*
 * resolveInstance may throw any Exception; getType names the class it makes.
 */
package unnamed;

/**
 * Makes the object of a type when it is first needed.
 */
public interface TypeInstantiator {
    Object resolveInstance() throws Exception;

    Class getType();
}
