/*
 * Adapts a platform SQLiteDatabase to WritableDatabase. execSQL passes the statement straight
 * through, so its exceptions reach the caller unchanged.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open SQLite database under the support interface.
 */
public final class SupportDatabaseWrapper implements WritableDatabase {
    public final SQLiteDatabase database;

    public SupportDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }
}
