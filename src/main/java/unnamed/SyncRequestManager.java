/*
 * Queues requests with a priority and hands them one at a time to a sync service through an
 * Intent, keyed by a ticket number. Requests and result receivers are kept in maps by ticket. When
 * the service reports back through onRequestCompleted or onRequestFailed, the response or
 * exception is recorded in those maps, the slot is freed and the next queued ticket is dispatched.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Runs at most one request at a time through the sync service. The syncing flag stays set until a
 * completion or failure callback clears it, or until the service fails to start.
 */
public class SyncRequestManager implements HrsRequestManager {

    /**
     * Holds tickets only; the order in which they are polled comes from SortKeyComparator.
     */
    public final PriorityBlockingQueue<PrioritizedRequest> pendingQueue = new PriorityBlockingQueue<>(11, new SortKeyComparator());

    public final Map<Long, HRSRequest> requests = new ConcurrentHashMap<>();
    public final Map<Long, HRSResponse> responses = new ConcurrentHashMap<>();
    public final Map<Long, HRSException> exceptions = new ConcurrentHashMap<>();
    public final Map<Long, ResultReceiver> receivers = new ConcurrentHashMap<>();
    public boolean syncing = false;

    @SuppressLint("StaticFieldLeak")
    public static SyncRequestManager instance;

    public Context context;
    public Provider4<GtmWarningReporter> loggerProvider;

    public SyncRequestManager(Context context, Provider4<GtmWarningReporter> loggerProvider) {
        this.context = context;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Only the first call's context and provider are used; arguments passed on later calls are
     * ignored.
     */
    public static synchronized SyncRequestManager getInstance(Context context, Provider4<GtmWarningReporter> loggerProvider) {
        if (instance == null) {
            instance = new SyncRequestManager(context, loggerProvider);
        }
        return instance;
    }

    public final synchronized void resetAndDispatch() {
        syncing = false;
        dispatchNext();
    }

    @Override
    public long enqueue(HRSRequest request, ResultReceiver receiver) {
        return enqueueWithPriority(request, receiver, 0);
    }

    @Override
    public long enqueueWithPriority(HRSRequest request, ResultReceiver receiver, int priority) {
        // The ticket is the clock in milliseconds plus the request's hash, so 1000 + 42 gives
        // 1042.
        long ticket = System.currentTimeMillis() + request.hashCode();
        // Without a receiver nothing is stored or queued, yet the ticket is still returned;
        // getRequestStatus then finds no request for it.
        if (receiver != null) {
            requests.put(ticket, request);
            receivers.put(ticket, receiver);
            pendingQueue.add(new PrioritizedRequest(ticket, priority));
            dispatchNext();
        }
        return ticket;
    }

    @Override
    public PendingRequest getRequestStatus(long ticket) {
        PendingRequest pendingRequest = new PendingRequest(ticket, requests.get(ticket));
        pendingRequest.setResponse(responses.get(ticket));
        pendingRequest.setException(exceptions.get(ticket));
        return pendingRequest;
    }

    @Override
    public void onRequestCompleted(HRSResponse response, long ticket) {
        // The response stays in responses for later getRequestStatus calls; only the receiver is
        // dropped.
        responses.put(ticket, response);
        receivers.remove(ticket);
        resetAndDispatch();
    }

    @Override
    public void onRequestFailed(HRSException exception, long ticket) {
        exceptions.put(ticket, exception);
        receivers.remove(ticket);
        resetAndDispatch();
    }

    public final synchronized void dispatchNext() {
        if (!syncing) {
            PrioritizedRequest prioritizedRequest = pendingQueue.poll();
            if (prioritizedRequest == null) return;

            long ticket = prioritizedRequest.getTicket();
            ResultReceiver receiver = receivers.get(ticket);
            // A ticket whose receiver is gone is dropped and dispatch stops there; the remaining
            // entries wait for the next enqueue or callback.
            if (receiver == null) return;

            syncing = true;
            // The receiver and ticket travel in the Intent so the service can report back and the
            // callbacks can find this ticket's entries.
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), "com.garnolor.android.common.remoteaccess.SyncService");
            intent.putExtra("com.garnolor.STATUS_RECEIVER", receiver);
            intent.putExtra("com.garnolor.REQUEST_TICKET", ticket);

            try {
                context.startService(intent);
            } catch (Exception e) {
                // On a failed start the flag is cleared, but the polled ticket is not requeued and
                // its request and receiver stay in the maps.
                syncing = false;
                loggerProvider.get().sendWarningWithoutDetail("Sync Service Start", describeContext(context));
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a newline followed by the context's simple class name, or "?" for a null context,
     * giving for example "\nOriginal context: Application".
     */
    public static String describeContext(Context context) {
        return "\nOriginal context: " + (context != null ? context.getClass().getSimpleName() : "?");
    }
}
