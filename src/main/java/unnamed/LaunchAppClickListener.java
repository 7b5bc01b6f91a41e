/*
 * Dialog button listener that starts the launch activity of the package that owns the dialog's
 * context.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

public final class LaunchAppClickListener implements DialogInterface.OnClickListener {
   public final AppLaunchDialog owner;

   public LaunchAppClickListener(AppLaunchDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The which argument is ignored, so any button wired to this listener behaves the same way.
      String packageName = AppLaunchDialog.getContext(this.owner).getPackageName();
      Intent launchIntent = AppLaunchDialog.getContext(this.owner).getPackageManager().getLaunchIntentForPackage(packageName);
      // With no launch intent, only a debug line is logged and nothing starts.
      if (launchIntent != null) {
         packageName = String.valueOf(packageName);
         // The empty check only decides whether the package name is appended to the log text.
         Logger2.logInfo(packageName.length() != 0 ? "Invoke the launch activity for package name: ".concat(packageName) : new String("Invoke the launch activity for package name: "));
         AppLaunchDialog.getContext(this.owner).startActivity(launchIntent);
      } else {
         packageName = String.valueOf(packageName);
         Logger2.logDebug(packageName.length() != 0 ? "No launch activity found for package name: ".concat(packageName) : new String("No launch activity found for package name: "));
      }
   }
}
