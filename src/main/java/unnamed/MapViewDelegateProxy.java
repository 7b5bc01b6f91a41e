/*
 * Forwards map view lifecycle calls and map requests to a remote delegate over a binder under the
 * given interface descriptor. Each method writes its arguments into a parcel from obtainData and
 * sends it with its own transaction code. Most calls expect no reply, while onSaveInstanceState
 * and getView wait for one and read it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapViewDelegateProxy extends ProxyBase implements MapViewDelegate {
	
	public MapViewDelegateProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
	}
	
	@Override
	public final void onResume() throws RemoteException {
		transactNoReply(3, obtainData());
	}
	
	@Override
	public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, bundle);
		// The reply starts with an int flag: nonzero means a bundle follows and is read into the
		// caller's bundle in place, zero leaves it unchanged.
		Parcel reply = transactForReply(7, data);
		if (reply.readInt() != 0) {
			bundle.readFromParcel(reply);
		}
		// The reply parcel is recycled here once read.
		reply.recycle();
	}
	
	@Override
	public final void onDestroy() throws RemoteException {
		transactNoReply(5, obtainData());
	}
	
	@Override
	public final void onPause() throws RemoteException {
		transactNoReply(4, obtainData());
	}
	
	@Override
	public final AdSession getView() throws RemoteException {
		Parcel reply = transactForReply(8, obtainData());
		// The reply carries a binder, converted to an AdSession interface before the parcel is
		// recycled.
		AdSession view = AdSession.Stub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return view;
	}
	
	@Override
	public final void onCreate(Bundle bundle) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, bundle);
		transactNoReply(2, data);
	}
	
	@Override
	public final void onLowMemory() throws RemoteException {
		transactNoReply(6, obtainData());
	}
	
	@Override
	public final void onStart() throws RemoteException {
		transactNoReply(12, obtainData());
	}
	
	@Override
	public final void onStop() throws RemoteException {
		transactNoReply(13, obtainData());
	}
	
	@Override
	public final void getMapAsync(MapReadyCallback callback) throws RemoteException {
		Parcel data = obtainData();
		// The callback is written as a binder interface so the remote side can call it when the
		// map is ready.
		ParcelUtils.writeInterface(data, callback);
		transactNoReply(9, data);
	}
	
}
