/*
 * A single callback that takes a Context and an Intent and returns nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    void handle(Context context, Intent intent);
}
