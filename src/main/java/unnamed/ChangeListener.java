/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package unnamed;

/**
 * Told when a custom booking attribute's input changes, with whether the input is valid now.
 */
public interface ChangeListener {
    void forwardValidation(boolean valid);
}
