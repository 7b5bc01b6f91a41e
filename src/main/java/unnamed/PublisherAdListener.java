package unnamed;

/**
 * Told when a publisher ad view has loaded.
 */
public interface PublisherAdListener {
}
