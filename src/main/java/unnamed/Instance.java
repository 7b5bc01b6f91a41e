/*
 * Gives the object a read value is filled into, along with its type; setInstance hands the
 * implementation an object from outside instead.
 */
package unnamed;

/**
 * Makes, or hands back, the object a value is read into.
 */
public interface Instance {
    Object getInstance() throws Exception;

    Object setInstance(Object value) throws Exception;

    /**
     * True when the object was read before, so it is handed back and not made.
     */
    boolean isReference();

    Class getType();
}
