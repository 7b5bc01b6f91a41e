/*
 * Declares a single-method contract that turns one string into another.
 */
package unnamed;

public interface StringTransformer {
    String transform(String str);
}
