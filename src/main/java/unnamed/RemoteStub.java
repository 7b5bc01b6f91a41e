/*
 * Stub whose overrides all ignore their arguments and do nothing. getWrapper returns null for
 * every key, so callers never get a stored wrapper back, and no method throws the RemoteException
 * it declares.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteStub extends BinderStubBase2 {

	@Override
	public final void setWrapper(String key, ObjectWrapper value) throws RemoteException {
	}

	@Override
	public final void clearWrapper(ObjectWrapper value) {
	}

	@Override
	public final void releaseWrapper(ObjectWrapper key) throws RemoteException {
	}
	
	@Override
	public final void releaseWrapper(ObjectWrapper key, int flag) {
	}
	
	@Override
	public final void destroy() throws RemoteException {
	}

	@Override
	public final ObjectWrapper getWrapper(String key) throws RemoteException {
		return null;
	}
	
}
