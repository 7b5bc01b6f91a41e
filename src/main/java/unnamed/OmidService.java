/*
 * Each call may cross to another process through the binder, so any of them can fail with
 * RemoteException; AdSession stands for the context, web view, view and session handles alike.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder service that measures ad views (open measurement).
 */
public interface OmidService extends IInterface {
    boolean initialize(AdSession context) throws RemoteException;

    String getVersion() throws RemoteException;

    /**
     * The AdSession returned is the handle that the later calls take as adSession.
     */
    AdSession createSession(String omidJsServiceContent, AdSession webView, String customReferenceData,
            String contentSessionId, String customReferenceIdentifier) throws RemoteException;

    void registerAdView(AdSession adSession, AdSession view) throws RemoteException;

    void startSession(AdSession adSession) throws RemoteException;

    boolean isSessionActive(AdSession adSession) throws RemoteException;

    void finishSession(AdSession adSession) throws RemoteException;
}
