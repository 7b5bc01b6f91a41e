/*
 * Inserts one entity per call: takes the shared statement, lets the subclass bind the entity's
 * values, runs the insert and hands the statement back.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Inserts entities through the shared insert statement, binding each entity's columns.
 */
public abstract class InsertionAdapter<T> extends SharedSQLiteStatement {
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SQLiteStatement statement, T entity);

    public final void insert(T entity) {
        SQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            // Runs in finally, so the statement is returned even when bind or the insert throws;
            // the row id that executeInsert returns is dropped.
            release(statement);
        }
    }
}
