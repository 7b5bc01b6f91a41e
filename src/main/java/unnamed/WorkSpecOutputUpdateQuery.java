/*
 * Room statement that overwrites the output column of one workspec row, selected by id.
 */
package unnamed;

import androidx.room.RoomDatabase;

public class WorkSpecOutputUpdateQuery extends SharedQueryStatement {
    public final WorkSpecStore dao;

    public WorkSpecOutputUpdateQuery(WorkSpecStore workSpecStore, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = workSpecStore;
    }

    @Override
    public String createQuery() {
        // Bind output at index 1 and id at index 2, following the placeholder order.
        return "UPDATE workspec SET output=? WHERE id=?";
    }
}
