/*
 * Holds one process-wide cached thread pool, which makes threads on demand and reuses idle ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor the SDK's background work shares.
 */
public final class SharedExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private SharedExecutors() {
    }
}
