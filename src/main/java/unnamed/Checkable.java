/*
 * Declares one query that reports whether something is checked.
 */
package unnamed;

public interface Checkable {
    boolean isChecked();
}
