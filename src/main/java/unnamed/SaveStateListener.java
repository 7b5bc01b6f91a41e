/*
 * One callback, onSaveState, which receives the Bundle holding the saved adapter state.
 */
package unnamed;

import android.os.Bundle;

/**
 * Takes the state a mediation adapter saves.
 */
public interface SaveStateListener {
    void onSaveState(Bundle bundle);
}
