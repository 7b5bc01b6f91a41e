/*
 * Binder interface for driving an ad from another process: callers initialize, show, pause and
 * destroy it, attach or detach views passed as WrappedObject, register event, request, metadata
 * and controller listeners, and query loading state, info and mediation id. Each method declares
 * RemoteException because the call may cross a process boundary.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzahk;

public interface IAdController extends IInterface {
    void attachToWindow(WrappedObject wrapper) throws RemoteException;

    void attachView(WrappedObject wrapper) throws RemoteException;

    void destroy() throws RemoteException;

    void detachView(WrappedObject wrapper) throws RemoteException;

    Bundle getInfo() throws RemoteException;

    String getMediationId() throws RemoteException;

    void initialize() throws RemoteException;

    boolean isLoading() throws RemoteException;

    void pause() throws RemoteException;

    void setEventListener(AdEventListener listener) throws RemoteException;

    void setImmersiveMode(boolean immersive) throws RemoteException;

    void setListener(AdControllerListener listener) throws RemoteException;

    void setMetadataListener(zzahk listener) throws RemoteException;

    void setRequestListener(AdRequestListener listener) throws RemoteException;

    void setUserId(String userId) throws RemoteException;

    void show() throws RemoteException;
}
