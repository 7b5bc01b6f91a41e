package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeFlagObserver extends ContentObserver {
    /**
     * Creates a content observer. The given handler is not used; no handler is passed on.
     */
    public ChangeFlagObserver(Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        // This only raises the shared flag, whatever selfChange is. Nothing here ever clears it.
        ContentChangeState.changedFlag().set(true);
    }
}
