/*
 * Receives the events of one ad, one method per event. Every method may throw RemoteException, as
 * a call across a binder can, and lfa routes ca() to onAdClosed().
 */
package unnamed;

import android.os.RemoteException;

/**
 * Listener of the events of one ad (obfuscated name as the ads code writes it); ca() is the
 * close event that an incoming message carries.
 */
public interface kfa {
    void ca() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdEventCode(int errorCode) throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
