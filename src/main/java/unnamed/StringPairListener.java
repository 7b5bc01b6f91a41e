/*
 * Callback that receives two strings, non-null by default through the interface's annotation.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface StringPairListener {
   void onResult(String first, String second);
}
