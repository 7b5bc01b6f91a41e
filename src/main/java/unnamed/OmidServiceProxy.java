/*
 * Client-side binder proxy that marshals calls to an OmidService into Parcels and sends them over
 * an IBinder under the given interface descriptor. Each method writes its arguments and sends a
 * transaction; methods with a result read the reply and then recycle it. Void methods send their
 * transaction without reading a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy. Transaction codes 1 to 7 and the write order of the arguments must match what the
 * service side reads.
 */
public final class OmidServiceProxy extends BinderProxy implements OmidService {

    public OmidServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.omid.IOmid");
    }

    @Override
    public final boolean initialize(AdSession context) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, context);
        // Reads a single boolean from the reply, and the reply is recycled only after that value
        // has been read.
        Parcel reply = transactForReply(1, data);
        boolean initialized = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return initialized;
    }

    @Override
    public final AdSession createSession(String str, AdSession adSession, String str2, String str3, String str4) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(str);
        ParcelUtils.writeStrongInterface(data, adSession);
        data.writeString(str2);
        data.writeString(str3);
        data.writeString(str4);
        Parcel reply = transactForReply(3, data);
        // Arguments go in the order string, session, three strings; the reply carries only a
        // binder for the new session.
        AdSession asInterface = AdSession.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    @Override
    public final void registerAdView(AdSession adView, AdSession adSession) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, adView);
        ParcelUtils.writeStrongInterface(data, adSession);
        // No reply is read for this call, unlike initialize and createSession.
        transact(5, data);
    }

    @Override
    public final String getVersion() throws RemoteException {
        // Sends an empty argument parcel; the version string is the only reply content.
        Parcel reply = transactForReply(6, obtainParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void startSession(AdSession adSession) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, adSession);
        transact(7, data);
    }

    @Override
    public final boolean isSessionActive(AdSession adSession) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, adSession);
        Parcel reply = transactForReply(2, data);
        boolean active = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return active;
    }

    @Override
    public final void finishSession(AdSession adSession) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, adSession);
        transact(4, data);
    }
}
