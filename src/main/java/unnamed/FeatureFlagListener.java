/*
 * Fills a two-slot Boolean array owned by the caller from the "enabled" and
 * "introduction_displayed" keys of a received xVa, then counts down a CountDownLatch so a waiting
 * thread can read the array. Each callback counts the latch down once.
 */
package unnamed;

import com.google.firebase.database.DatabaseException;

import java.util.concurrent.CountDownLatch;

public final class FeatureFlagListener implements QVa {
    public final Boolean[] results;
    public final CountDownLatch latch;

    public FeatureFlagListener(Boolean[] results, CountDownLatch latch) {
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void a(xVa dataSnapshot) {
        // A null snapshot leaves both slots untouched. A DatabaseException on one key stores false
        // for that key only.
        if (dataSnapshot != null) {
            try {
                results[0] = dataSnapshot.a("enabled").a(Boolean.class);
            } catch (DatabaseException ex) {
                results[0] = false;
            }
            try {
                results[1] = dataSnapshot.a("introduction_displayed").a(Boolean.class);
            } catch (DatabaseException ex) {
                results[1] = false;
            }
        }
        latch.countDown();
    }

    @Override
    public void a(yVa databaseError) {
        latch.countDown();
        DebugLog.logError("RemoteDatabase", "DatabaseError while fetching shortcut feature introduction"
                + databaseError.b() + databaseError.c());
    }
}
