package unnamed;

/**
 * Told when a native custom template ad has loaded.
 */
public interface CustomTemplateListener {
}
