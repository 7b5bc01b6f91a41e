/*
 * Both calls take a name and an untyped Map of parameters; as binder calls they may throw
 * RemoteException when the other side fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * Binder interface: runs the app's custom tags (execute) and macros (getValue).
 */
public interface CustomEvaluator extends IInterface {
    void execute(String name, Map params) throws RemoteException;

    String getValue(String name, Map params) throws RemoteException;
}
