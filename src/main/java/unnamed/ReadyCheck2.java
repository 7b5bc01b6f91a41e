package unnamed;

/**
 * Readiness check. Implementations report whether they are ready right now.
 */
public interface ReadyCheck2{
    /**
     * @return true if ready, false otherwise
     */
    boolean isReady();
}
