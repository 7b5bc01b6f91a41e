package unnamed;

/**
 * Told when a native content ad has loaded.
 */
public interface ContentAdListener {
}
