/*
 * Two yes-or-no queries on a field: isRequired and hasFieldPresence.
 */
package unnamed;

public interface FieldFlags {
    boolean isRequired();

    boolean hasFieldPresence();
}
