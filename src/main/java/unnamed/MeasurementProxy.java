/*
 * Binder contract for logging measurement events, reading user properties, and installing an event
 * interceptor or listeners. getMeasurementData only passes the raw map from getUserProperties
 * through an unchecked conversion; no entry is copied or type-checked.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * Binder interface of the measurement side the tag manager logs through.
 */
public interface MeasurementProxy extends IInterface {
    void logEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;

    Map getUserProperties() throws RemoteException;

    void setEventInterceptor(MeasurementInterceptor interceptor) throws RemoteException;

    void registerEventListener(MeasurementEventListener listener) throws RemoteException;

    /**
     * The user properties, as the tag runtime reads them.
     */
    default Map<String, Object> getMeasurementData() throws RemoteException {
        return getUserProperties();
    }
}
