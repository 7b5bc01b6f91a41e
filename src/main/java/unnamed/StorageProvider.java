package unnamed;

/**
 * The storage part of the measurement service.
 */
public interface StorageProvider {
}
