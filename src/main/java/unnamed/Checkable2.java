/*
 * Declares a single check, isValid, which implementing types answer with a boolean.
 */
package unnamed;

public interface Checkable2 {
	boolean isValid();
}
