/*
 * An abstract SharedSQLiteStatement; subclasses still supply createQuery and add nothing else
 * here.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * A shared update statement of the work store.
 */
public abstract class SharedQueryStatement extends SharedSQLiteStatement {
    public SharedQueryStatement(RoomDatabase database) {
        super(database);
    }
}
