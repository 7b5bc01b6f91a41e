/*
 * Data access for work records that inserts through an insertion adapter built on the same Room
 * database.
 */
package unnamed;

import androidx.room.RoomDatabase;

public class WorkSpecDaoImpl implements WorkRecordDao
{
    public final RoomDatabase database;
    public final InsertionAdapter insertionAdapter;
    
    public WorkSpecDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new WorkRecordInsertionAdapter(this, database);
    }
    
    @Override
    public void insert(final WorkRecord record) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(record);
            // The transaction is marked successful only after insert returns; if insert throws,
            // endTransaction in finally ends it without that mark, so the insert is not committed.
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
}
