package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class ServiceBinder
    extends Binder
    implements IInterface
{

    /** A call of the client to the SDK's service; it runs as a ServiceCallTasks call. */
    public abstract static class ServiceCall<T> extends ServiceCallTasks.ServiceCall<T> {
        public ServiceCall(String name) {
            super(name);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
