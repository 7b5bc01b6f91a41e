/*
 * Collects intents in order and returns copies of them as an array.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities to open for a notification, the first one at the bottom of the back stack.
 */
public class BackStackBuilder {
    public final List<Intent> intents = new ArrayList<>();

    public BackStackBuilder addIntent(Intent intent) {
        intents.add(intent);
        return this;
    }

    public Intent[] buildIntents() {
        Intent[] built = new Intent[intents.size()];
        for (int i = 0; i < built.length; i++) {
            // Copies, so the flags added below leave the stored intents unchanged and repeated
            // builds match.
            built[i] = new Intent(intents.get(i));
        }
        if (built.length > 0) {
            // Only the bottom intent gets the flags, starting a fresh task in which the later
            // intents stack; an empty builder returns an empty array.
            built[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return built;
    }
}
