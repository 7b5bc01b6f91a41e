/*
 * Implements Crashes.a: a() always returns false, and each report passed to a(CrashReport) is
 * forwarded to the object that Crashes.d returns for the host's crashes field.
 */
package unnamed;

import com.microsoft.appcenter.crashes.Crashes;

public class CrashListenerAdapter implements Crashes.a {
   public final CrashHost host;

   @Override
   public boolean a() {
      return false;
   }

   public CrashListenerAdapter(CrashHost host) {
      super();
      this.host = host;
   }

   @Override
   public void a(CrashReport report) {
      Crashes.d(this.host.crashes).a(report);
   }
}
