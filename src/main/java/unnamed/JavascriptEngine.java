package unnamed;

/**
 * The engine that runs javascript sessions.
 */
public interface JavascriptEngine {
}
