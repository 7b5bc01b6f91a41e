/*
 * Binder callback interface that delivers a loaded container's parameter map, request id, session
 * id and resource list; calls may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.gtm.zzbk;

import java.util.List;
import java.util.Map;

public interface ContainerLoadCallback
extends IInterface {
    public void onLoad(Map parameterValues, long containerLoadRequestId, String containerLoadSessionId, List<zzbk> resources) throws RemoteException;
}
