/*
 * Binder proxy for the named string-provider interface; it adds no methods of its own.
 */
package unnamed;

import android.os.IBinder;

public final class StringProviderProxy extends BaseProxy implements StringProvider {
    public StringProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider");
    }
}
