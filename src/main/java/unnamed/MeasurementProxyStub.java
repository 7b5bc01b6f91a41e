package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * The stub implementation of the {@link MeasurementProxy} API. This class serves as the base for the server
 * side code that exposes the {@link MeasurementProxy} interface to the client side code.
 */
public abstract class MeasurementProxyStub extends BinderStub implements MeasurementProxy {

  /**
   * Creates the binder stub for the {@link MeasurementProxy} interface.
   */
  public MeasurementProxyStub() {
    // Must equal the descriptor used by the client side proxy.
    super("com.google.android.gms.tagmanager.IMeasurementProxy");
  }

  /**
   * Dispatches an incoming transaction by its code. Returns <tt>false</tt> for unknown codes.
   */
  @Override
  public final boolean handleTransaction(int transactionCode, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    MeasurementInterceptor measurementInterceptor;
    MeasurementEventListener measurementEventListener;
    switch (transactionCode) {
      case 2:
        // Arguments are read in the order the client writes them: two strings, a Bundle, then a
        // long.
        logEvent(data.readString(), data.readString(), ParcelHelper.readTypedObject(data, Bundle.CREATOR), data.readLong());
        reply.writeNoException();
        return true;
      case 11:
        Map rawKeyValues = getUserProperties();
        // The no-exception header goes before the result, since the client reads it first.
        reply.writeNoException();
        reply.writeMap(rawKeyValues);
        return true;
      case 21:
        IBinder interceptor = data.readStrongBinder();
        // A null binder is passed on as null.
        if (interceptor == null) {
          measurementInterceptor = null;
        } else {
          // Within the same process, the local object is used directly. Otherwise the remote
          // binder is wrapped in a proxy.
          IInterface iface = interceptor.queryLocalInterface("com.google.android.gms.tagmanager.IMeasurementInterceptor");
          if (iface instanceof MeasurementInterceptor) {
            measurementInterceptor = (MeasurementInterceptor) iface;
          } else {
            measurementInterceptor = new MeasurementInterceptorProxy(interceptor);
          }
        }
        setEventInterceptor(measurementInterceptor);
        reply.writeNoException();
        return true;
      case 22:
        IBinder listener = data.readStrongBinder();
        if (listener == null) {
          measurementEventListener = null;
        } else {
          IInterface iface = listener.queryLocalInterface("com.google.android.gms.tagmanager.IMeasurementEventListener");
          if (iface instanceof MeasurementEventListener) {
            measurementEventListener = (MeasurementEventListener) iface;
          } else {
            measurementEventListener = new MeasurementEventListenerProxy(listener);
          }
        }
        registerEventListener(measurementEventListener);
        reply.writeNoException();
        return true;
    }
    // Unknown codes return false.
    return false;
  }
}
