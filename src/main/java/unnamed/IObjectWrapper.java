/*
 * Binder interface with only a DESCRIPTOR constant, the token that identifies it in binder
 * transactions.
 */
package unnamed;

import android.os.IInterface;

/**
 * An object handed over a binder call wrapped in a binder (see ObjectWrapper).
 */
public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
