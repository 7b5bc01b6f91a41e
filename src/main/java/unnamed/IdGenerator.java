/*
 * Hands out integer ids from counters kept in shared preferences, one counter per key. Each call
 * locks on the class, so calls from every instance are serialized.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class IdGenerator {
  public final Context context;
  public boolean initialized;
  public SharedPreferences preferences;

  public IdGenerator(Context context) {
    this.context = context;
  }

  public int allocateJobSchedulerId(int rangeStart, int rangeEnd) {
    synchronized(IdGenerator.class) {
      this.ensurePreferences();
      int result = this.nextId("next_job_scheduler_id");
      // An out-of-range value restarts the counter: with range 0 to 999 and a stored 1000, this
      // returns 0 and stores 1, overwriting the 1001 that nextId wrote.
      if (result >= rangeStart && result <= rangeEnd) {
        return result;
      } else {
        this.storeInt("next_job_scheduler_id", rangeStart + 1);
        return rangeStart;
      }
    }
  }

  public int nextAlarmManagerId() {
    synchronized(IdGenerator.class) {
      this.ensurePreferences();
      return this.nextId("next_alarm_manager_id");
    }
  }

  public final int nextId(String key) {
    int nextId = this.preferences.getInt(key, 0);
    // The counter wraps from Integer.MAX_VALUE to 0 instead of overflowing to a negative id, and a
    // missing key starts at 0.
    this.storeInt(key, nextId == Integer.MAX_VALUE ? 0 : nextId + 1);
    return nextId;
  }

  public final void storeInt(String key, int value) {
    this.preferences.edit().putInt(key, value).apply();
  }

  public final void ensurePreferences() {
    if (!this.initialized) {
      this.preferences = this.context.getSharedPreferences("androidx.work.util.id", 0);
      this.initialized = true;
    }

  }
}
