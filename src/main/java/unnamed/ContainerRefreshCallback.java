/*
 * Drives one refresh cycle of a container held by a BackgroundService. run() starts a load and
 * passes itself as the callback. onResult() either hands a successful result to a
 * ContainerReinitializer on the service's executor or schedules another attempt. All state lives
 * in the holder and is reached through BackgroundService's static accessors; this class keeps
 * nothing but the holder reference.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback that handles refreshing of the container.
 */
public final class ContainerRefreshCallback implements ContainerCallback, Runnable {
    /**
     * Service whose container id, loader, executor and retry policy every step reads; set once in
     * the constructor.
     */
    public final BackgroundService holder;

    public ContainerRefreshCallback(BackgroundService holder) {
        this.holder = holder;
    }

    /**
     * Callback that called when the container has been loaded. This method will reinitialize the
     * runtime when the load is successful.
     * @param result  The result of the load.
     */
    @Override
    public final void onResult(ContainerLoadResult result) {
        // Only a success status leads to reinitialization; any other status falls through to a
        // refresh delayed by the retry policy's next delay.
        if (result.getStatus() == Status.RESULT_SUCCESS) {
            String valueOf = String.valueOf(BackgroundService.getContainerId(this.holder));
            // 47 is the length of the two fixed fragments (20 + 27 characters), so the builder
            // need not grow; it only presizes and does not change the text.
            Logger2.logWarn(new StringBuilder(valueOf.length() + 47).append("Refreshed container ").append(
                    valueOf).append(". Reinitializing runtime...").toString());
            // Reinitialization is handed to the service executor, and the early return keeps a
            // success from also scheduling a retry.
            BackgroundService.getExecutor(this.holder).execute(new ContainerReinitializer(this.holder, result));
            return;
        }
        BackgroundService.scheduleRefresh(this.holder, BackgroundService.getRetryPolicy(this.holder).nextDelay());
    }

    @Override
    public final void run() {
        // The holder must be in state 2 when a refresh starts; any other state throws
        // IllegalStateException.
        Preconditions.checkState(BackgroundService.getState(this.holder) == 2);
        // A refresh the global config says to skip ends here, with no load and no retry scheduled.
        if (ConfigFactory.getInstance().shouldSkipRefresh(BackgroundService.getContainerId(this.holder))) {
            return;
        }
        String valueOf = String.valueOf(BackgroundService.getContainerId(this.holder));
        // 24 is the fixed text length: 21 characters before the id plus 3 after.
        Logger2.logWarn(new StringBuilder(valueOf.length() + 24).append("Refreshing container ").append(
                valueOf).append("...").toString());
        // A one-element list holding 0 goes to the loader together with this callback and the
        // retry policy, so the loader can report back to onResult().
        List<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(0));
        BackgroundService.getContainerLoader(this.holder).load(
                BackgroundService.getContainerId(this.holder),
                BackgroundService.getLoadParameters(this.holder),
                BackgroundService.getLoadTarget(this.holder),
                arrayList,
                this,
                BackgroundService.getRetryPolicy(this.holder));
    }

}
