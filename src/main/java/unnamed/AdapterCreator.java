/*
 * Declares binder calls that check whether a class name is a supported adapter and create one,
 * returned as a ConfigStore.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder service that creates mediation adapters by class name.
 */
public interface AdapterCreator extends IInterface {
    ConfigStore createMediationAdapter(String className) throws RemoteException;

    boolean isAdapterSupported(String className) throws RemoteException;
}
