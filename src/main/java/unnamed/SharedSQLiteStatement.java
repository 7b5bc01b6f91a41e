/*
 * Keeps one compiled statement for the subclass's createQuery. acquire hands it out with its
 * bindings cleared and release returns it, both synchronized on the instance.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * A statement compiled once and used again while nobody else holds it.
 */
public abstract class SharedSQLiteStatement {
    public final RoomDatabase database;
    public SQLiteStatement statement;
    public boolean inUse;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public synchronized SQLiteStatement acquire() {
        if (inUse) {
            // While the cached statement is out, a fresh one is compiled, and release closes it.
            return database.getOpenDatabase().compileStatement(createQuery());
        }
        inUse = true;
        if (statement == null) {
            statement = database.getOpenDatabase().compileStatement(createQuery());
        }
        // Cleared so values bound by the previous user don't carry over to this one.
        statement.clearBindings();
        return statement;
    }

    public synchronized void release(SQLiteStatement released) {
        if (released == statement) {
            inUse = false;
        } else {
            released.close();
        }
    }
}
