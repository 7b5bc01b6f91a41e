/*
 * Single-method contract for components that are set up with an Android Context.
 */
package unnamed;

import android.content.Context;

public interface Initializer {
    void initialize(Context context);
}
