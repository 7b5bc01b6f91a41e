package com.garnolor.android.common.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.garnolor.android.common.remoteaccess.HRSResultReceiver;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BaseFragment;
import unnamed.DataEvent;
import unnamed.HotelRequestManager;
import unnamed.HrsRequestManager;
import unnamed.PendingRequest;

/**
 * Allows to send {@link HRSRequest}s in background. The results are kept by a retained
 * fragment, which survives config changes.
 * <p>
 * A finished or unfinished request can be obtained at any time and also a
 * {@link RequestStatus} can be returned, but it's still advised to provide a {@code listener}
 * that gets notified by a success callback and a failure callback.
 */
@Deprecated
public class WebserviceWorkerFragment extends BaseFragment implements HRSResultReceiver.ResultListener {

    /**
     * Keyed by the ticket from the request manager. Nothing in this class removes entries, so
     * finished requests stay queryable for the fragment's whole retained life.
     */
    public Map<Long, RequestEntry> requests = new ConcurrentHashMap<Long, RequestEntry>();

    /**
     * Tracks onStart/onStop. While false, results are still stored in their entry, but the
     * listener is not called.
     */
    public boolean started = false;

    public HRSResultReceiver resultReceiver;

    public HrsRequestManager requestManager;

    public HotelRequestManager requestCanceller;

    public RequestListener listener;

    public WebserviceWorkerFragment() {
        // Keeps this instance across configuration changes, so the map, receiver and manager
        // survive a rotation. onCreate and onDestroy then run once per retained life, not once per
        // rotation.
        setRetainInstance(true);
    }

    public long startRequest(HRSRequest request) {
        return startRequest(request, null);
    }

    /**
     * Returns a certain request or {@code null} if none exists.
     * <p>
     * Try not to request the generic superclass of the desired
     * model, e.g. if you want to request a {@code HRSSearchRequest}
     * then request it with {@code HRSSearchRequest.class} instead.
     *
     * @param requestTicket the ticket that was returned when a request was started
     * @param model         the target type a ticket information should be casted to
     * @param <T>           the class type that will be casted to
     * @return the request or {@code null}
     */
    @SuppressWarnings("unchecked")
    public <T extends HRSRequest> T getRequest(long requestTicket, Class<T> model) {
        // Returns null both for an unknown ticket and for a stored request that is not an instance
        // of the model, so a type mismatch never throws.
        HRSRequest request = peekRequest(requestTicket);
        if (request != null && model.isAssignableFrom(request.getClass())) {
            return (T) (model.cast(request));
        }

        return null;
    }

    /**
     * Returns a certain response or {@code null} if none exists.
     * <p>
     * Try not to request the generic superclass of the desired
     * model, e.g. if you want to request a {@code HRSSearchResponse}
     * then request it with {@code HRSSearchResponse.class} instead.
     *
     * @param requestTicket the ticket from the request, that returned the response
     * @param model         the target type a ticket information should be casted to
     * @param <T>           the class type that will be returned
     * @return the response or {@code null}
     */
    @SuppressWarnings("unchecked")
    public <T extends HRSResponse> T getResponse(long requestTicket, Class<T> model) {
        HRSResponse response = peekResponse(requestTicket);
        if (response != null && model.isAssignableFrom(response.getClass())) {
            return (T) (model.cast(response));
        }

        return null;
    }

    /**
     * Returns the underlying request of a ticket or {@code null} if the
     * ticket was unknown.
     *
     * @param requestTicket the ticket from the request
     * @return request or {@code null} if none
     */
    public HRSRequest peekRequest(long requestTicket) {
        PendingRequest entry = requests.get(requestTicket);
        if (entry != null) {
            return entry.getRequest();
        }

        return null;
    }

    /**
     * Returns the underlying response of a ticket or {@code null} if the
     * ticket was unknown.
     *
     * @param requestTicket the ticket from the request
     * @return response or {@code null} if none
     */
    public HRSResponse peekResponse(long requestTicket) {
        PendingRequest entry = requests.get(requestTicket);
        if (entry != null) {
            return entry.getResponse();
        }

        return null;
    }

    /**
     * Returns the current available request status.
     *
     * @param requestTicket the ticket, which state will be returned
     * @return the current state
     */
    public RequestStatus getRequestStatus(long requestTicket) {
        PendingRequest entry = requests.get(requestTicket);
        if (entry != null) {
            // The exception is checked first, so an entry holding both an exception and a response
            // reports EXCEPTION. An entry from startRequest always has its request, so RUNNING
            // means no outcome yet.
            if (entry.getException() != null) {
                return RequestStatus.EXCEPTION;
            } else if (entry.getResponse() != null) {
                return RequestStatus.SUCCESSFUL;
            } else if (entry.getRequest() != null) {
                return RequestStatus.RUNNING;
            }
        }

        return RequestStatus.UNKNOWN;
    }

    /**
     * Currently possible status of a retrieving request
     */
    public enum RequestStatus {
        /**
         * The request is not known
         */
        UNKNOWN,
        /**
         * The request is running and not finished yet
         */
        RUNNING,
        /**
         * A response for the request is available
         */
        SUCCESSFUL,
        /**
         * There was an unhandled exception
         */
        EXCEPTION
    }

    /**
     * Returns information about the current started state.
     * <p/>
     * That could be used in background tasks to determine
     * if callbacks on {@link RequestListener} could be done.
     *
     * @return {@code true} if the worker is in a {@code started} state
     */
    public boolean isStarted() {
        return started;
    }

    @Override
    public void onAttach(Context context) {
        // Injected before super.onAttach, so the request manager and canceller are set before
        // onCreate or startRequest can use them.
        injectDependencies();

        super.onAttach(context);

        // Only a host that implements RequestListener gets callbacks. Any other host must poll
        // with getRequestStatus and the getters.
        if (context instanceof RequestListener) {
            listener = (RequestListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-argument Handler binds to the looper of the thread running onCreate, so onResult
        // is posted back to that thread.
        resultReceiver = new HRSResultReceiver(new Handler());
        resultReceiver.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels every ticket ever stored, including already finished ones, before the receiver
        // stops forwarding results.
        for (Long requestTicket : requests.keySet()) {
            requestCanceller.cancelRequest(requestTicket);
        }

        // Detaches the receiver so results arriving after destruction no longer reach this
        // fragment.
        resultReceiver.setListener(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // On a rotation the retained fragment detaches from the old activity, and the next
        // onAttach picks up the new one as listener.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();

        started = false;
    }

    /**
     * Enqueue the request at the request manager, store it in the map and return
     * the associated ticket.
     *
     * @param request the request
     * @param mapper  optional mapper for the response
     * @return The ticket, which could be later used to query the request for
     * {@link HRSResponse}
     */
    public long startRequest(HRSRequest request, ResponseMapper mapper) {
        // The entry is stored only after enqueue. onResult drops tickets missing from the map, so
        // the put has to finish before the receiver's handler runs the result.
        Long requestTicket = requestManager.enqueue(request, resultReceiver);

        RequestEntry entry = new RequestEntry(requestTicket, request);
        // The mapper may be null; getResult then always returns null for this ticket.
        entry.setMapper(mapper);

        // The mapper is set before the entry becomes visible, so it is in place before setResponse
        // can run.
        requests.put(requestTicket, entry);

        return requestTicket;
    }

    public HRSException getException(long requestTicket) {
        PendingRequest entry = requests.get(requestTicket);
        if (entry != null) {
            return entry.getException();
        }

        return null;
    }

    /**
     * Returns the exception event that was received during request operation
     * or {@code null} if the ticket is unknown.
     *
     * @param requestTicket the ticket of the request that causes the exception
     * @return the exception event or {@code null}
     */
    public DataEvent<HRSException> getExceptionResult(long requestTicket) {
        PendingRequest entry = requests.get(requestTicket);
        if (entry != null) {
            return entry.getExceptionObservable();
        }

        return null;
    }

    @Override
    public void onResult(int resultCode, Bundle resultData) {
        // A bundle without this key yields 0, which matches no stored ticket unless the manager
        // issued 0.
        long requestTicket = resultData.getLong("com.garnolor.REQUEST_TICKET");
        RequestEntry entry = requests.get(requestTicket);
        PendingRequest status = requestManager.getRequestStatus(requestTicket);

        // The manager's status holds the actual outcome; both it and the local entry must exist,
        // otherwise the result is ignored.
        if (entry != null && status != null) {
            // 1 = success, 2 = error
            switch (resultCode) {
                // Result codes other than 1 and 2 are ignored.
                case 1:
                    deliverResponse(entry, status, requestTicket);
                    break;
                case 2:
                    deliverError(entry, status, requestTicket);
                    break;
                default:
                    break;
            }
        }
    }

    public final void deliverResponse(RequestEntry entry, PendingRequest status, long requestTicket) {
        // If the manager has no response yet, nothing is copied and the status stays RUNNING.
        if (status.getResponse() != null) {
            entry.setResponse(status.getResponse());

            // The subclass hook runs even while stopped or without a listener.
            onRequestSucceeded(requestTicket, entry);

            // A result that arrives while stopped is not pushed later; callers must check
            // getRequestStatus after onStart.
            if (listener != null && isStarted()) {
                listener.onSuccess(requestTicket, entry.getResponse());
            }
        }
    }

    public final void deliverError(RequestEntry entry, PendingRequest status, long requestTicket) {
        // Mirrors deliverResponse: nothing is recorded unless the manager holds an exception.
        if (status.getException() != null) {
            entry.setException(status.getException());

            onRequestFailed(requestTicket, entry);

            if (listener != null && isStarted()) {
                listener.onFailure(requestTicket, entry.getExceptionObservable());
            }
        }
    }

    /**
     * Returns request associated data after it was mapped by a given {@link ResponseMapper}.
     * Returns {@code null} if no map operation was defined, no data was mapped or mapped
     * data doesn't represent the requested class.
     *
     * @param requestTicket the ticket of the request to match the associated data to
     * @param model         the class type, the mapped information have to represent
     * @param <T>           the type that was requested
     * @return the data associated with the request
     */
    @SuppressWarnings("unchecked")
    public <T> T getResult(long requestTicket, Class<T> model) {
        // Null when the ticket is unknown, no mapper was given, the mapper returned null, or the
        // mapped object is not an instance of the model.
        RequestEntry entry = requests.get(requestTicket);
        if (entry != null) {
            Object result = entry.getMappedResult();
            if (result != null) {
                if (model.isAssignableFrom(result.getClass())) {
                    return (T) (model.cast(result));
                }
            }
        }

        return null;
    }

    /**
     * Gets called after a response was stored for a request.
     *
     * @param requestTicket the ticket of the successful request
     * @param entry         the data bundled to that request
     */
    public void onRequestSucceeded(long requestTicket, RequestEntry entry) {

    }

    /**
     * Gets called after an exception was stored for a request.
     *
     * @param requestTicket the ticket of the failed request
     * @param entry         the data bundled to that request
     */
    public void onRequestFailed(long requestTicket, RequestEntry entry) {

    }

    /**
     * A class that listens for result events
     */
    public interface RequestListener {
        /**
         * Gets executed when a request successfully finishes
         *
         * @param callKey  the ticket of the model request
         * @param response the result of the model request
         */
        void onSuccess(long callKey, HRSResponse response);

        /**
         * Gets executed when a request finishes with an error
         *
         * @param callKey   the ticket of the model request
         * @param exception the exception event of the failed request
         */
        void onFailure(long callKey, DataEvent<HRSException> exception);
    }

    /**
     * Maps the incoming {@link HRSResponse} to a simple bean class.
     */
    public interface ResponseMapper {
        /**
         * Gets executed when a request was successfully finished and returns
         * the mapped value, that represents the incoming {@link HRSResponse}.
         *
         * @param response the model response that should be mapped into
         * @return the new mapped target class
         */
        Object map(HRSResponse response);
    }

    /**
     * Bundles a request and it's response together.
     */
    protected static class RequestEntry extends PendingRequest {
        public ResponseMapper mapper;

        public Object result;

        public RequestEntry(long requestTicket, HRSRequest request) {
            super(requestTicket, request);
        }

        /**
         * Stores the response. If a {@link ResponseMapper} is
         * provided then the response will be mapped by that instance immediately.
         *
         * @param response the response that should be stored
         */
        @Override
        public void setResponse(HRSResponse response) {
            // Mapping happens synchronously inside setResponse, so getMappedResult is filled as
            // soon as the response is stored.
            super.setResponse(response);

            if (mapper != null) {
                result = mapper.map(response);
            }
        }

        public Object getMappedResult() {
            return result;
        }

        @Override
        public boolean equals(Object other) {
            // Equality and hash stay those of PendingRequest; the mapper and mapped result take no
            // part in them.
            return super.equals(other);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        public void setMapper(ResponseMapper mapper) {
            this.mapper = mapper;
        }
    }
}
