/*
 * Single method that runs one SQL statement.
 */
package unnamed;

/**
 * A database a migration changes by running SQL.
 */
public interface WritableDatabase {
    void execSQL(String sql);
}
