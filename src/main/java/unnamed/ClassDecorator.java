/*
 * Wraps a TypeDetail and reads the declared name from it on each call rather than storing it.
 */
package unnamed;

/**
 * Gives the element written for a class the name the class declares.
 */
public class ClassDecorator {
    public final TypeDetail detail;

    public ClassDecorator(TypeDetail detail) {
        this.detail = detail;
    }

    /**
     * The element name the class declares, or null.
     */
    public String getName() {
        return detail.getName();
    }
}
