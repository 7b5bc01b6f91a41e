/*
 * Builds an ordered list of integer codes and asks the owner's resolver to resolve the owner's
 * request with them, passing itself as the callback. The resolver's answer arrives in onComplete,
 * which hands success or failure to a new task on the owner's executor.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a request for the owning service and handles its result.
 */
public final class AuthCheckTask implements ContainerCallback, Runnable {
    /**
     * Continues on the owner's executor depending on whether the result succeeded.
     */
    @Override
    public final void onComplete(StatusResult status) {
        if (status.getStatus() == Status.RESULT_SUCCESS) {
            BackgroundService.getExecutor(owner).execute(new ResultSuccessTask(owner, status));
        } else {
            // The failure task gets only the owner, not the status result.
            BackgroundService.getExecutor(owner).execute(new ResultFailureTask(owner, null));
        }
    }

    @Override public final void run() {
        Integer one = 1;
        Integer zero = 0;
        // The owner must be in state 1; any other state fails this check before the pending flag
        // is touched.
        Preconditions.checkState(BackgroundService.getState(owner) == 1);
        List<Integer> permissions = new ArrayList<>();
        BackgroundService.setPending(owner, false);
        // When the config reports availability, only code 0 is sent. Otherwise the client's
        // current option is stored, isPreferred decides whether 0 or 1 comes first, and 2 always
        // goes last, so a preferred owner gives [1, 0, 2].
        if (ConfigFactory.getInstance().isAvailable(BackgroundService.getContext(owner))) {
            permissions.add(zero);
        } else {
            BackgroundService.setOption(owner, BackgroundService.getClient(owner).currentOption());

            if (!BackgroundService.isPreferred(owner)) {
                permissions.add(zero);
                permissions.add(one);
            } else {
                permissions.add(one);
                permissions.add(zero);
            }

            permissions.add(Integer.valueOf(2));
        }

        BackgroundService.getResolver(owner).resolve(BackgroundService.getContext(owner),
                BackgroundService.getRequestName(owner), BackgroundService.getRequestData(owner), permissions, this,
                BackgroundService.getClient(owner));
    }

    public final BackgroundService owner;

    public AuthCheckTask(BackgroundService owner, ConditionalSyncRunnable marker) {
        this(owner);
    }

    public AuthCheckTask(BackgroundService owner) {
        this.owner = owner;
    }
}
