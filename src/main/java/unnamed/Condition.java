/*
 * A yes/no check; isAllowed falls back to isSatisfied unless overridden.
 */
package unnamed;

public interface Condition {

    boolean isSatisfied();

    default boolean isAllowed() {
        return isSatisfied();
    }

}
