/*
 * A reusable Room statement that sets a work spec's period start time by id; callers bind the time
 * to the first placeholder and the id to the second.
 */
package unnamed;

import androidx.room.RoomDatabase;

public class UpdatePeriodStartTimeQuery
  extends SharedSQLiteStatement
{
  public final WorkSpecDao workSpecDao;
  
  public UpdatePeriodStartTimeQuery(WorkSpecDao workSpecDao, RoomDatabase database)
  {
    super(database);
    this.workSpecDao = workSpecDao;
  }
  
  @Override
  public String createQuery()
  {
    return "UPDATE workspec SET period_start_time=? WHERE id=?";
  }
}
