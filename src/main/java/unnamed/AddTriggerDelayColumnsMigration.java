/*
 * Schema migration that adds two integer delay columns to the workspec table; existing rows get -1
 * through the NOT NULL default, so both ALTERs succeed on a populated table.
 */
package unnamed;

public final class AddTriggerDelayColumnsMigration extends Migration
{
    public AddTriggerDelayColumnsMigration(final int n, final int n2) {
        super(n, n2);
    }
    
    @Override
    public void migrate(final WritableDatabase database) {
        database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }
}
