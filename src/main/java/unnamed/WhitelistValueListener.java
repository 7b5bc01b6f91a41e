/*
 * Database value listener that fills a caller-supplied map from a snapshot's children, logs the
 * map with the customer key, and releases a CountDownLatch. The latch is counted down on both data
 * and cancellation, so a thread waiting on it is woken either way.
 */
package unnamed;

import com.google.firebase.database.DatabaseException;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class WhitelistValueListener implements ValueEventListener
{

    public final Map pairs;
    public final String customerKey;
    public final CountDownLatch latch;

    public WhitelistValueListener(Map pairs, String customerKey, CountDownLatch latch)
    {
        this.pairs = pairs;
        this.customerKey = customerKey;
        this.latch = latch;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot)
    {
        if (snapshot != null)
        {
            for (DataSnapshot snapshotChild : snapshot.a())
            {
                if (snapshotChild != null)
                {
                    try
                    {
                        // A child whose value cannot be read as a String throws DatabaseException
                        // and is skipped, so the other entries are still stored.
                        pairs.put(snapshotChild.b(), snapshotChild.getValue(String.class));
                    }
                    catch (DatabaseException e)
                    {
                        // Ignore object parse errors.
                    }
                }
            }
        }

        DebugLog.logDebug("Smarthotels whitelist", "Customer key: " + customerKey + " pairs of <hotelKey,conichiVenueId> : " + pairs);

        latch.countDown();
    }

    @Override
    public void onCancelled(DatabaseError databaseError)
    {
        latch.countDown();
        DebugLog.logDebug("RemoteDatabase", "DatabaseError " + databaseError.b() + databaseError.c());
    }
}
