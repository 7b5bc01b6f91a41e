/*
 * Packages one health data logging call as a deferred task tied to a UserPropertyService. The
 * constructor stores the service, a data type, a key and three values, and passes the flag to the
 * super constructor. execute later looks up the remote service and sends all five, with each value
 * wrapped by ObjectWrapper.
 */
package unnamed;

import android.os.RemoteException;

public final class HealthDataCall extends UserPropertyService.Stub
{
    public final UserPropertyService client;
    public final int dataType;
    public final String key;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    
    public HealthDataCall(final UserPropertyService client, final boolean flag, final int dataType, final String key, final Object firstValue, final Object secondValue, final Object thirdValue) {
        // A qualified super call: the Stub is an inner class, and client is supplied as its
        // enclosing instance.
        client.super(flag);
        this.client = client;
        this.dataType = dataType;
        this.key = key;
        this.value1 = firstValue;
        this.value2 = secondValue;
        this.value3 = thirdValue;
    }
    
    @Override
    public final void execute() throws RemoteException {
        // The service is fetched only when execute runs, not at construction time.
        UserPropertyService.getService(this.client).logHealthData(this.dataType, this.key, ObjectWrapper.wrap(this.value1), ObjectWrapper.wrap(this.value2), ObjectWrapper.wrap(this.value3));
    }
}
