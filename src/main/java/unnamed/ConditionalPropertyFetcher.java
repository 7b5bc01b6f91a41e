/*
 * As a Runnable, asks the measurement service for the conditional user properties of one package
 * and event and converts the reply into bundles. The finally block hands a list to resultCallback
 * through the owner's utils on every path: the fetched list on success, or an empty list when no
 * service is available or the remote call throws RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzm;

import java.util.ArrayList;

/**
 * Helper class to get the conditional user properties from the app measurement.
 */
public final class ConditionalPropertyFetcher implements Runnable {
  public final BundleListReceiver resultCallback;
  public final ParentManager owner;
  public final String packageName;
  public final String eventName;
  public final zzm conditionalProperty;

  public ConditionalPropertyFetcher(ParentManager owner, String packageName, String eventName,
      zzm conditionalProperty, BundleListReceiver resultCallback) {
    this.owner = owner;
    this.packageName = packageName;
    this.eventName = eventName;
    this.conditionalProperty = conditionalProperty;
    this.resultCallback = resultCallback;
  }

  @Override
  public final void run() {
    // Starts empty so that the early return and the RemoteException path still deliver a non-null,
    // empty list.
    ArrayList<Bundle> conditionalProperties = new ArrayList<>();
    try {
      ConnectionRecord appMeasurement = ParentManager.getService(owner);
      if (appMeasurement == null) {
        owner.getLogger().error()
            .log("Failed to get conditional properties", packageName, eventName);
        return;
      }
      conditionalProperties =
          ConditionalPropertyUtils.toBundles(
              appMeasurement.getConditionalUserProperties(packageName, eventName, conditionalProperty));
      // Only the successful path reaches markServiceUsed.
      ParentManager.markServiceUsed(owner);
    } catch (RemoteException e) {
      owner.getLogger().error()
          .log("Failed to get conditional properties", packageName, eventName, e);
    } finally {
      owner.getUtils().deliverBundles(resultCallback, conditionalProperties);
    }
  }
}
