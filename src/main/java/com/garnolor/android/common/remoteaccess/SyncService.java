/*
 * Runs stored requests by ticket on IntentService's worker thread. onHandleIntent reads either one
 * ticket or a list of tickets from the intent. For each ticket, syncTicket checks connectivity,
 * looks up the stored request, adds campaign data, sends it through the webservice and reports the
 * response to the request manager. Each outcome goes back through the ResultReceiver carried in
 * the intent, with code 1 for success and 2 for failure. Both managers are injected in onCreate,
 * before any intent is handled.
 */
package com.garnolor.android.common.remoteaccess;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import unnamed.AndroidInjection;
import unnamed.CampaignTracker;
import unnamed.DependencyGraph;
import unnamed.HotelRequestManager;
import unnamed.HrsRequestManager;
import unnamed.NetworkUtils;

/**
 * Service that synchronizes requests identified by their tickets.
 */
@SuppressLint("Registered")
public class SyncService extends IntentService {

    /**
     * Injected in onCreate; supplies stored requests by ticket and receives both completion and
     * failure callbacks.
     */
    public HrsRequestManager requestManager;

    public HotelRequestManager webservice;

    public SyncService() {
        super("HRS");
    }

    /**
     * Throws with code 9900 when the device is offline or no request is stored for the ticket. Any
     * HRSException from the webservice call propagates to the caller as well.
     */
    public final void syncTicket(long requestTicket) throws HRSException {
        boolean online = NetworkUtils.isOnline(getApplicationContext());
        Integer errorCode = 9900;
        if (!online) {
            throw new HRSException(errorCode, "NO INTERNET");
        }
        HRSRequest request = requestManager.getRequestStatus(requestTicket).getRequest();
        if (request == null) {
            throw new HRSException(errorCode, "Request Empty");
        }
        final HRSRequest finalRequest = prepareRequest(request);
        HRSResponse response = webservice.performRequest(requestTicket, finalRequest);
        // Completion is reported here only after a response arrives; failures are reported by
        // onHandleIntent's catch blocks instead.
        requestManager.onRequestCompleted(response, requestTicket);
    }

    @Override public void onCreate() {
        // Dependencies are injected before super.onCreate, so both manager fields are set before
        // the first onHandleIntent call.
        AndroidInjection.injectService(this, ((DependencyGraph.Companion) null).getInstance());
        super.onCreate();
    }

    @Override
    public void onHandleIntent(final Intent intent) {

        // Without a status receiver there is nowhere to report the outcome, so the intent is
        // ignored.
        if (intent == null || !intent.hasExtra("com.garnolor.STATUS_RECEIVER")) {
            return;
        }

        final Bundle bundle = new Bundle();
        final ResultReceiver receiver = intent.getParcelableExtra("com.garnolor.STATUS_RECEIVER");
        // -1 marks a missing single ticket; if no list is present either, the final else branch
        // reports failure.
        long requestTicket = intent.getLongExtra("com.garnolor.REQUEST_TICKET", -1);
        long[] requestTicketList = intent.getLongArrayExtra("com.garnolor.REQUEST_TICKET_LIST");
        if (requestTicketList == null) {
            requestTicketList = new long[0];
        }

        // A non-empty list takes precedence over the single ticket extra, which is then ignored.
        if (requestTicketList != null && requestTicketList.length > 0) {
            //multiple ticket case

            //sync them one by one
            try {
                // Tickets are synced in order, and the first failure stops the loop. requestTicket
                // then holds the failing ticket, so onRequestFailed is told which one failed.
                // Example: for the list [5, 7, 9] with 7 failing, 5 completes, failure is reported
                // for 7, and 9 is never sent.
                for (long aRequestTicket : requestTicketList) {
                    requestTicket = aRequestTicket;
                    syncTicket(aRequestTicket);
                }
                //the result
                bundle.putLongArray("com.garnolor.REQUEST_TICKET_LIST", requestTicketList);
                receiver.send(1, bundle);
            } catch (HRSException e) {
                //send special bundle for error status
                bundle.putLongArray("com.garnolor.REQUEST_TICKET_LIST", requestTicketList);
                requestManager.onRequestFailed(e, requestTicket);
                bundle.putString("com.garnolor.ERROR_MESSAGE", e.getMessage());
                // The error bundle still carries the whole list, not only the failed ticket,
                // together with the exception message.
                receiver.send(2, bundle);
            }


        } else if (requestTicket != -1) {
            //single ticket case

            try {
                syncTicket(requestTicket);
                bundle.putLong("com.garnolor.REQUEST_TICKET", requestTicket);
                receiver.send(1, bundle);
            } catch (HRSException e) {
                //send special bundle for error status
                bundle.putLong("com.garnolor.REQUEST_TICKET", requestTicket);
                requestManager.onRequestFailed(e, requestTicket);
                bundle.putString("com.garnolor.ERROR_MESSAGE", e.getMessage());
                receiver.send(2, bundle);
            }
        } else {
            //send special bundle for error status
            receiver.send(2, null);
        }

    }

    public final HRSRequest prepareRequest(HRSRequest request) {

        // Campaign criteria are added via CampaignTracker, and the request it returns is the one
        // that gets sent.
        HRSRequest finalRequest = CampaignTracker.getInstance(getApplicationContext()).addCampaignCriterion(request, getApplicationContext());

        return finalRequest;
    }
}
