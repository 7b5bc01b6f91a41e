/*
 * Three feature flags; the implementation decides each answer.
 */
package unnamed;

/**
 * Flags of the measurement sessions.
 */
public interface SessionsConfig {
    boolean isAvailable();

    boolean isCheckOnStartupEnabled();

    boolean isStartSessionBeforeViewScreenEnabled();
}
