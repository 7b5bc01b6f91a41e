/*
 * Cursor factory that passes each query's SQLiteQuery, wrapped in a QueryProgram, to the held
 * SupportQuery's bindTo, then returns an ordinary SQLiteCursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class LoggingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportDatabaseWrapper delegate;
    public final SupportQuery logger;

    public LoggingCursorFactory(SupportDatabaseWrapper databaseWrapper, SupportQuery query) {
        this.delegate = databaseWrapper;
        this.logger = query;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        // bindTo receives the same SQLiteQuery that the cursor is built from, and it is called
        // before the cursor is constructed.
        this.logger.bindTo(new QueryProgram(sQLiteQuery));
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }
}
