/*
 * Collects steps and runs them in the order added, once only. run is synchronized and sets done
 * before the first step, so a second call, or a step calling run again, returns at once. If a step
 * throws, the later steps never run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Work that runs once at the end of the app's start: each step added runs in order.
 */
public class StartupTask implements Runnable {
    public final List<Runnable> steps = new ArrayList<>();
    public boolean done;

    public StartupTask add(Runnable step) {
        steps.add(step);
        return this;
    }

    @Override
    public synchronized void run() {
        if (done) {
            return;
        }
        done = true;
        for (Runnable step : steps) {
            step.run();
        }
    }
}
