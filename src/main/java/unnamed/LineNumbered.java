/*
 * Implementers report one line number, the only position this type carries.
 */
package unnamed;

/**
 * A place in an XML document, for error messages.
 */
public interface LineNumbered {
    int getLineNumber();
}
