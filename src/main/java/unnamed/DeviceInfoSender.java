/*
 * A Runnable that, when run, looks up the caller's service and passes the held device information
 * to that service's profile manager for sending.
 */
package unnamed;

import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

public class DeviceInfoSender implements Runnable {

   public final DeviceInformation deviceInfo;
   public final ActionHandler2 caller;

   public DeviceInfoSender(ActionHandler2 caller, DeviceInformation deviceInfo) {
      this.caller = caller;
      this.deviceInfo = deviceInfo;
   }

   @Override
   public void run() {
      ActionHandler2.getService(this.caller).getProfileManager().sendDeviceInformation(this.deviceInfo);
   }
}
