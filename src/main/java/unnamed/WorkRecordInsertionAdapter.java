/*
 * Supplies the insert statement and binds one WorkRecord's tag and work spec id to its two
 * parameters, for InsertionAdapter to run.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Inserts a work tag, keeping the row there is for the same tag and work.
 */
public final class WorkRecordInsertionAdapter extends InsertionAdapter<WorkRecord> {
    public final WorkSpecDaoImpl dao;

    public WorkRecordInsertionAdapter(WorkSpecDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR IGNORE skips, without an error, a row that would break a key or constraint of the
        // table.
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, WorkRecord record) {
        // Null fields are bound as SQL NULL, since bindString rejects a null value.
        if (record.tag == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, record.tag);
        }
        if (record.workSpecId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, record.workSpecId);
        }
    }
}
