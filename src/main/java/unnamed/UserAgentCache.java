/*
 * Process-wide holder whose volatile field makes a written value visible to other threads; it
 * stays null until set.
 */
package unnamed;

/**
 * The web views' default user agent, once known.
 */
public final class UserAgentCache {
    private static final UserAgentCache INSTANCE = new UserAgentCache();

    public volatile String userAgent;

    public static UserAgentCache getInstance() {
        return INSTANCE;
    }
}
