/*
 * Turns the binder that RemoteCreator obtains into a rewarded video ad creator. It uses the object
 * itself when the binder is local to this process, and otherwise a proxy over the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.RemoteCreator;

@AdsInternalApi
public final class RewardedVideoCreator extends RemoteCreator {
   public RewardedVideoCreator() {
      super("com.google.android.gms.ads.reward.RewardedVideoAdCreatorImpl");
   }

   @Override
   public final Object getRemoteCreator(IBinder binder) {
      Object creator;
      // A missing binder yields null rather than a proxy.
      if(binder == null) {
         creator = null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdCreator");
         if(localInterface instanceof RewardedVideoAdCreatorInterface) {
            creator = (RewardedVideoAdCreatorInterface)localInterface;
         } else {
            creator = new RewardedVideoAdCreatorProxy(binder);
         }
      }

      return creator;
   }
}
