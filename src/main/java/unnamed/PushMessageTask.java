/*
 * Service task that passes the stored bundle to handlePushMessage on the bound service. The string
 * goes to the superclass, and a RemoteException from the call propagates to the caller of execute.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class PushMessageTask extends AsyncTasks.ServiceTask<IA4SService> {
  
  public final Bundle pushBundle;
  
  public PushMessageTask(A4SConfiguration client, String paramString, Bundle paramBundle)
  {
    super(paramString);
    this.pushBundle = paramBundle;
  }
  
  @Override
  public void execute(IA4SService paramIA4SService)
    throws RemoteException
  {
    paramIA4SService.handlePushMessage(this.pushBundle);
  }
}
