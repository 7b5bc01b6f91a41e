/*
 * A service-call task that hands a stored preferences bundle to the remote service's
 * updateUserPreferences; the configuration argument is not kept.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class UpdateUserPreferencesTask
  extends ServiceCallTasks.ServiceCall<IA4SService>
{
  public final Bundle userPreferences;
  
  public UpdateUserPreferencesTask(A4SConfiguration configuration, String name, Bundle preferences)
  {
    super(name);
    userPreferences = preferences;
  }
  
  @Override
  public void call(IA4SService service)
    throws RemoteException
  {
    // A RemoteException from the service propagates to the caller of call.
    service.updateUserPreferences(userPreferences);
  }
}
