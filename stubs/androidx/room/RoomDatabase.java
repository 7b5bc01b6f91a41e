// Stand-in for androidx.room.RoomDatabase (AndroidX room-runtime): a SQLite database with transactions and
// callbacks run when it opens.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Room, open callbacks here get a small wrapper over the platform SQLiteDatabase rather
 * than a SupportSQLiteDatabase, and init takes that database directly.
 */
public abstract class RoomDatabase {
    private SQLiteDatabase database;
    private final List<Callback> callbacks = new ArrayList<>();

    /** Called when the database opens, with a handle to run SQL on it. */
    public abstract static class Callback {
        /** The handle a callback runs its SQL through. */
        public interface SqlDatabase {
            void beginTransaction();

            void setTransactionSuccessful();

            void endTransaction();

            void execSql(String sql);
        }

        /** Called when the database has been opened. */
        public void onOpen(SqlDatabase db) {
        }
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** Takes the opened database and runs the open callbacks on it. */
    public void init(final SQLiteDatabase db) {
        this.database = db;
        Callback.SqlDatabase handle = new Callback.SqlDatabase() {
            @Override
            public void beginTransaction() {
                db.beginTransaction();
            }

            @Override
            public void setTransactionSuccessful() {
                db.setTransactionSuccessful();
            }

            @Override
            public void endTransaction() {
                db.endTransaction();
            }

            @Override
            public void execSql(String sql) {
                db.execSQL(sql);
            }
        };
        for (Callback callback : callbacks) {
            callback.onOpen(handle);
        }
    }

    public SQLiteDatabase getOpenDatabase() {
        if (database == null) {
            throw new IllegalStateException("Cannot access database before it is opened.");
        }
        return database;
    }

    public void beginTransaction() {
        getOpenDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getOpenDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getOpenDatabase().endTransaction();
    }
}
