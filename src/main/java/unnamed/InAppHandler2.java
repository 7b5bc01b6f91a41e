/*
 * Callback that receives an in-app message together with a string value.
 */
package unnamed;

import com.ad4screen.sdk.InApp;

public interface InAppHandler2 {
   void handleInApp(InApp inApp, String value);
}
