package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;

/**
 * Database callback that moves work specs in state 1 back to state 0 inside one transaction.
 */
public final class WorkStateResetCallback extends RoomDatabase.Callback {
    @Override
    public void onOpen(SqlDatabase db) {
        super.onOpen(db);
        db.beginTransaction();
        try {
            db.execSql("UPDATE workspec SET state=0, schedule_requested_at=-1 WHERE state=1");
            db.execSql(WorkDatabase.o());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
