/*
 * Content observer that, on each change notification, first refreshes its ContentWatcher and then
 * calls ContentWatcher.notifyChanged. The given handler decides which thread runs it.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final ContentWatcher owner;

    public SettingsObserver(ContentWatcher owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        owner.refresh();
        ContentWatcher.notifyChanged(owner);
    }
}
