/*
 * Runnable that, under the loader's lock, runs the loader's source with its options and the latch
 * through TaskRunner2 and stores the outcome as the loader's result.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class SyncTask implements Runnable {
    public final ResourceLoader loader;
    public final CountDownLatch latch;

    public SyncTask(ResourceLoader loader, CountDownLatch latch) {
        this.loader = loader;
        this.latch = latch;
    }

    @Override
    public final void run() {
        synchronized (loader.lock) {
            ResourceLoader.setResult(loader, TaskRunner2.run(ResourceLoader.getSource(loader), loader.options, this.latch));
        }
    }
}
