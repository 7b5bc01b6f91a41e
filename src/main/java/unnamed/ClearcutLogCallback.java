package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.clearcut.zze;

/**
 * Remote callback for clearcut logging.
 */
public interface ClearcutLogCallback
    extends IInterface {

  /** On response. */
  void onResponse(ClearcutRequest request, zze response) throws RemoteException;
}
