// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.GooglePlayReceiver (no registry serves it): there is no Play services scheduler here, so its coders find no job in any bundle.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public class GooglePlayReceiver {

    private static final JobCoder CODER = new JobCoder();

    /**
     * Reads the jobs that the Play services scheduler writes into bundles.
     */
    public static final class JobCoder {

        /**
         * The job in a finished-job bundle; null when the bundle holds none.
         */
        public <T> T decode(Bundle data) {
            // Always returns null, whatever the bundle holds; the library's coder builds the job
            // from the bundle's fields.
            return null;
        }

        /**
         * The job in a start or stop bundle; null when the bundle holds none.
         */
        public <T> T decodeIntentBundle(Bundle data) {
            return null;
        }
    }

    public static JobCoder getJobCoder() {
        return CODER;
    }
}
