package unnamed;

import android.os.IInterface;

/**
 * The app store's install referrer service, reached over a binder.
 */
public interface InstallReferrerService extends IInterface {
}
