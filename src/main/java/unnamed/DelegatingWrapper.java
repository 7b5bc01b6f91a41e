/*
 * Wraps a RemoteDelegate; the constructor rejects a null delegate through
 * Preconditions.checkNotNull.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public class DelegatingWrapper {

    public final RemoteDelegate delegate;

    public DelegatingWrapper(RemoteDelegate delegate) {
        Preconditions.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

}
