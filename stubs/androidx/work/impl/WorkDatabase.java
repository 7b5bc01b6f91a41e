// Stand-in for androidx.work.impl.WorkDatabase (AndroidX work-runtime): the database of work specs, with
// its data access objects. The bundled code calls some members by short names (o, r).
package androidx.work.impl;

import androidx.room.RoomDatabase;

import java.util.List;

public abstract class WorkDatabase extends RoomDatabase {
    /** How long finished work is kept: one day. */
    static final long PRUNE_THRESHOLD_MILLIS = 24L * 60 * 60 * 1000;

    /** Looks up ids of work. */
    public interface WorkIdDao {
        /** The ids of the unfinished work filed under key. */
        List<String> a(String key);
    }

    /** The access object for work specs; its type is the caller's. */
    public abstract <T> T workSpecDao();

    public abstract WorkIdDao r();

    /** SQL that deletes finished work (succeeded 2, failed 3, cancelled 5) that started over a day ago. */
    public static String o() {
        return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND period_start_time < "
                + (System.currentTimeMillis() - PRUNE_THRESHOLD_MILLIS);
    }
}
