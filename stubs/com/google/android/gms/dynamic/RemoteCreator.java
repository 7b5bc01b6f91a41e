// Stand-in for Play services' RemoteCreator: makes a remote component's creator from its binder.
package com.google.android.gms.dynamic;

import android.os.IBinder;

/**
 * Only stores the creator class name in this stub, unlike Play services' RemoteCreator, which also
 * loads and caches the remote creator from the Play services context.
 */
public abstract class RemoteCreator<T> {
    private final String remoteCreatorClassName;

    protected RemoteCreator(String remoteCreatorClassName) {
        this.remoteCreatorClassName = remoteCreatorClassName;
    }

    protected abstract T getRemoteCreator(IBinder binder);
}
