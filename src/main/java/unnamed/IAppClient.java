/*
 * Binder IPC contract with a single call, getAppInfo, which returns an IPushPlugin. Stub is the
 * service side: it registers itself under DESCRIPTOR and answers incoming transactions in
 * onTransact. asInterface gives callers the local object when one is registered in the process,
 * and otherwise a Proxy. Proxy marshals the call into parcels, sends it through the remote binder
 * and unwraps the returned binder into an IPushPlugin.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAppClient extends IInterface {
	public IPushPlugin getAppInfo() throws RemoteException;
	
	public static abstract class Stub extends Binder implements IAppClient {
		private static final String DESCRIPTOR = "com.ad4screen.sdk.IAppClient";
		
		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}
		
		public static IAppClient asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// A null or foreign local interface means the binder is not this process's Stub, so
			// calls are routed through Proxy.
			if ((iin == null) || !(iin instanceof IAppClient)) {
				return new Proxy(obj);
			}
			return (IAppClient) iin;
		}
		
		@Override
		public IBinder asBinder() {
			return this;
		}
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}			
			case TRANSACTION_getAppInfo: {
				// Rejects a parcel that does not start with this descriptor token, which Proxy
				// writes first.
				data.enforceInterface(DESCRIPTOR);
				IPushPlugin result = this.getAppInfo();
				reply.writeNoException();
				// A null result is sent as a null binder instead of failing.
				reply.writeStrongBinder((result != null) ? result.asBinder() : null);
				return true;
			}
			}
			
			return super.onTransact(code, data, reply, flags);
		}
		
		private static class Proxy implements IAppClient {
			public IBinder mRemote;
			
			public Proxy(IBinder remote) {
				mRemote = remote;
			}
			
			@Override
			public IBinder asBinder() {
				return mRemote;
			}
			
			@Override
			public IPushPlugin getAppInfo() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				IPushPlugin _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);					
					mRemote.transact(Stub.TRANSACTION_getAppInfo, _data, _reply, 0);
					// Rethrows here any exception the service side wrote into the reply.
					_reply.readException();
					_result = IPushPlugin.Stub.asInterface(_reply.readStrongBinder());
				} finally {
					// Both parcels come from a pool and are recycled even when transact throws.
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}
		
		/**
		 * Stub and Proxy both use this constant, so the transaction code always matches on both
		 * sides.
		 */
		static final int TRANSACTION_getAppInfo = (IBinder.FIRST_CALL_TRANSACTION + 0);
	}
}
