/*
 * Subclasses supply buildRequest and turn the response into their part. The caller sets the setup
 * data, profile stamp and callback, then calls execute, which enqueues the request with a fresh
 * receiver whose listener is this handler. onResult records the update times on success and passes
 * the response to handleResponse. On failure it maps the exception to an error code for the
 * callback.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.common.corporate.dao.CorporateSetupData;
import com.garnolor.android.common.remoteaccess.HRSResultReceiver;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

/**
 * A profile store that loads its part with one request through the request manager. After a
 * successful load it keeps the time ("prefs_ci_last_update") and the profile's update stamp in
 * its preferences file, the file its part is saved in.
 *
 * @param <I> the setup data the request is built from
 * @param <O> the part of the profile it loads
 */
public abstract class PersistentRequestHandler<I extends CorporateSetupData, O> implements ProfileStore, RequestHandler,
        HRSResultReceiver.ResultListener {
    public final PreferencesHelper preferences;
    public final HrsRequestManager manager;
    /**
     * Any object; only a RequestHandler.Listener gets results or errors.
     */
    public Object listener;
    public CorporateSetupData setupData;
    public String lastProfileUpdate;
    public HRSResultReceiver receiver;
    /**
     * -1 means no request of this handler is tracked.
     */
    public long requestId = -1;

    public PersistentRequestHandler(PreferencesHelper preferences, HrsRequestManager manager) {
        this.preferences = preferences;
        this.manager = manager;
    }

    /**
     * The request for the setup data, or null when it gives nothing to ask for.
     */
    public abstract HRSRequest buildRequest(I extraInfo);

    @Override
    public void setSetupData(CorporateSetupData setupData) {
        this.setupData = setupData;
    }

    @Override
    public void setLastProfileUpdate(String lastProfileUpdate) {
        this.lastProfileUpdate = lastProfileUpdate;
    }

    @Override
    public void setCallback(Object callback) {
        this.listener = callback;
    }

    /**
     * A load that is still running is dropped first. Without a request (no setup data) the
     * callback gets error code 0.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void execute() {
        cancel();
        HRSRequest request = buildRequest((I) setupData);
        if (request == null) {
            handleError(0);
            return;
        }
        // Each load gets its own receiver, so cancel can detach an older one without touching the
        // new load.
        receiver = new HRSResultReceiver(null);
        receiver.setListener(this);
        // The returned id becomes the fallback ticket in onResult.
        requestId = manager.enqueueWithPriority(request, receiver, -1);
    }

    @Override
    public void cancel() {
        if (receiver != null) {
            receiver.setListener(null);
            receiver = null;
        }
        requestId = -1;
    }

    @Override
    public void clear() {
        preferences.remove("prefs_ci_last_update");
        preferences.remove("prefs_ci_last_profile_update");
        setupData = null;
        lastProfileUpdate = null;
    }

    /**
     * Result code 1 is success and 2 failure; the ticket comes with the result.
     */
    @Override
    public void onResult(int resultCode, Bundle resultData) {
        // The ticket in the result bundle wins; the stored id is used when the bundle is null or
        // lacks the key.
        long ticket = resultData != null ? resultData.getLong("com.garnolor.REQUEST_TICKET", requestId) : requestId;
        receiver = null;
        PendingRequest status = manager.getRequestStatus(ticket);
        // Success needs both code 1 and a response; code 1 without a response also takes the error
        // path.
        if (resultCode == 1 && status.getResponse() != null) {
            preferences.putLong("prefs_ci_last_update", System.currentTimeMillis());
            // The profile stamp is written only when one was set, so a null keeps the stamp from
            // the last load.
            if (lastProfileUpdate != null) {
                preferences.putString("prefs_ci_last_profile_update", lastProfileUpdate);
            }
            handleResponse(status.getResponse());
        } else {
            handleError(CorporateErrors.fromException(status.getException()));
        }
    }

    /**
     * Hands the loaded part to a {@link RequestHandler.Listener} callback.
     */
    @SuppressWarnings("unchecked")
    public final void notifyResult(O result) {
        // Callbacks of any other type get nothing.
        if (listener instanceof RequestHandler.Listener) {
            ((RequestHandler.Listener<O>) listener).onResult(result);
        }
    }

    @Override
    public void handleError(int errorCode) {
        if (listener instanceof RequestHandler.Listener) {
            ((RequestHandler.Listener<?>) listener).onError(errorCode);
        }
    }
}
