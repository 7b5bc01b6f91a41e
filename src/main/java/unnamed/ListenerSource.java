package unnamed;

/**
 * Where a ListenerAction comes from.
 */
public interface ListenerSource {
}
