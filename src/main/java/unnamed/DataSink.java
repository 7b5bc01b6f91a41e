package unnamed;

/**
 * The sink a cache entry's body is written to.
 */
public interface DataSink extends okio.Sink {
}
