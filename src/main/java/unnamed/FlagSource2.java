/*
 * Reports whether a primary and a secondary option are enabled.
 */
package unnamed;

public interface FlagSource2 {
    boolean isEnabledPrimary();

    boolean isEnabledSecondary();
}
