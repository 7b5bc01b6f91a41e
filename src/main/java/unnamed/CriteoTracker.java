/*
 * Each call replaces the previous metadata; the constructor's context argument is not kept.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.tracking.criteo.CriteoMetaData;

/**
 * Keeps the Criteo data of the last screen that handed some to the Adjust events.
 */
public class CriteoTracker {
    public CriteoMetaData metaData;

    public CriteoTracker(Context context) {
    }

    public synchronized void setMetaData(CriteoMetaData metaData) {
        this.metaData = metaData;
    }
}
