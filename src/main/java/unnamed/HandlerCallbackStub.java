/*
 * Takes a region count from a remote callback and posts it, together with this stub, as a
 * ResultDispatcher to the handler for the host task's context holder.
 */
package unnamed;

import android.os.RemoteException;

public class HandlerCallbackStub
  extends GeofenceRegionCountCallback.Stub
{
  public final RegionCountTask host;
  
  public HandlerCallbackStub(RegionCountTask host)
  {
    this.host = host;
  }
  
  @Override
  public void onRegionCount(int count)
    throws RemoteException
  {
    A4SConfiguration.getHandler(host.contextHolder).post(new ResultDispatcher(this, count));
  }
}
