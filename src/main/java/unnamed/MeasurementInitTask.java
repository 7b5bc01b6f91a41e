/*
 * Initializes the measurement client of a UserPropertyService. It clears the pending calls, passes
 * the app id and origin on only when the service accepts them, and creates the client. It then
 * picks an API version from the local and remote module versions and sends the initialize request
 * with the extras bundle. If no client is created, it logs a warning and stops; a RemoteException
 * goes to the service's error handler.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzv;

import java.util.ArrayList;

public final class MeasurementInitTask extends UserPropertyService.Stub {

  public final Bundle extras;
  public final Context context;
  public final String appId;
  public final String origin;
  public final UserPropertyService service;

  public MeasurementInitTask (UserPropertyService service,
                       String appId, String origin, Context context,
                       Bundle bundle) {
    // Qualified superclass call that binds this Stub, an inner class of UserPropertyService, to
    // the given service as its enclosing instance.
    service.super ();

    this.service = service;

    this.appId = appId;
    this.origin = origin;
    this.context = context;
    this.extras = bundle;
  }

  @Override
  public final void execute () {
    try {
      UserPropertyService.setPendingCalls (service, new ArrayList<> ());
      String service_appId= null;
      String app_id = null;
      String origin = null;
      // The ids are only passed on when the service accepts them
      if (UserPropertyService.hasValidIds (service, appId, this.origin)) {
        origin = this.origin;
        app_id = appId;
        service_appId = UserPropertyService.getTag (service);
      }
      UserPropertyService.prepare (context);
      // The primary client is used when the service asks for it or when the ids were accepted.
      boolean usePrimary = UserPropertyService.shouldUsePrimary () || app_id != null;

      UserPropertyService.setClient (service,
                                         service.createClient (context, usePrimary));
      if (UserPropertyService.getClient (service) == null) {
        Log.w (UserPropertyService.getTag (service), "Failed to connect to measurement client.");
        return;
      }

      int startVersion =
              UserPropertyService.getModuleVersion (context);
      int currentVersion =
              UserPropertyService.getRemoteModuleVersion (context);


      int publisherApiVersion;
      boolean chooseRemoteApi;
      // Example: with local 5 and remote 7, the primary path gives version 7 and a false flag. The
      // other path gives 5 and true, and a local version of 0 falls back to 7 and false.
      if (usePrimary) {
        publisherApiVersion = Math.max (startVersion, currentVersion);
        chooseRemoteApi = currentVersion < startVersion;
      } else {
        publisherApiVersion = startVersion > 0 ? startVersion : currentVersion;
        chooseRemoteApi = startVersion > 0;
      }

      zzv params =
              new zzv (18202L, publisherApiVersion,
                      chooseRemoteApi,
                      service_appId, app_id, origin, extras);

      UserPropertyService.getClient (service).initialize (
              ObjectWrapper.a (context), params, timestamp);
    } catch (RemoteException e) {
      UserPropertyService.handleError (service, e, true, false);
    }
  }
}
