/*
 * A contract only: subclasses keep ObjectWrapper values under string keys, release them either
 * alone or with an int flag, and tear everything down in destroy. Most of the calls may throw
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Store of wrapped objects by key, behind a binder.
 */
public abstract class BinderStubBase2 {
    public abstract void setWrapper(String key, ObjectWrapper value) throws RemoteException;

    public abstract ObjectWrapper getWrapper(String key) throws RemoteException;

    public abstract void clearWrapper(ObjectWrapper value);

    public abstract void releaseWrapper(ObjectWrapper key) throws RemoteException;

    public abstract void releaseWrapper(ObjectWrapper key, int flag);

    public abstract void destroy() throws RemoteException;
}
