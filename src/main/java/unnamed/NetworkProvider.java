package unnamed;

/**
 * The network part of the measurement service.
 */
public interface NetworkProvider {
}
