/*
 * Sends a conditional user property over the parent manager's connection, as a Runnable. If there
 * is no connection, the data is dropped and an error is logged. Otherwise it either hands off to
 * the manager or sends the property directly, choosing the call by whether originalProperty.a is
 * empty. Afterwards it reports the connection as used.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzm;
import com.google.android.gms.measurement.internal.zzv;

public final class ConditionalUserPropertySender implements Runnable {
  public final ParentManager service;
  public final boolean useOrigin;
  public final boolean clearOrigin;
  public final zzv property;
  public final zzm appMetadata;
  public final zzv originalProperty;

  public ConditionalUserPropertySender(ParentManager parentManager, boolean useOrigin, boolean clearOrigin, zzv property, zzm appMetadata, zzv originalProperty){
    this.service = parentManager;
    this.useOrigin = useOrigin;
    this.clearOrigin = clearOrigin;
    this.property = property;
    this.appMetadata = appMetadata;
    this.originalProperty = originalProperty;
  }

  public final void run() {
    ConnectionRecord connectionRecord = ParentManager.getConnection(service);
    // With no connection, the method returns early, so onConnectionUsed is not called and the
    // property is lost.
    if (connectionRecord == null) {
      service.getMonitor().error().log("Discarding data. Failed to send conditional user property to service");
      return;
    }
    // When clearOrigin is set, the manager receives null instead of the property.
    if (useOrigin) {
      service.sendConditionalProperty(connectionRecord, clearOrigin ? null : property, appMetadata);
    } else {
      try {

        // A non-empty originalProperty.a sends the property alone. An empty or null value also
        // sends appMetadata.
        if (!TextUtils.isEmpty(originalProperty.a)) {
          connectionRecord.sendProperty(property);
        } else {
          connectionRecord.sendPropertyForApp(property, appMetadata);
        }
      } catch (RemoteException e) {
        // A RemoteException is only logged, and execution continues to onConnectionUsed.
        service.getMonitor().error().logWithArgument("Failed to send conditional user property to the service", e);
      }
    }
    // Runs after both send paths, including after a caught RemoteException.
    ParentManager.onConnectionUsed(service);
  }
}
