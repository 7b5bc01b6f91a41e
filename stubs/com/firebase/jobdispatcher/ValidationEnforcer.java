// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.ValidationEnforcer (no registry serves it): refuses a missing job.
package com.firebase.jobdispatcher;

public class ValidationEnforcer {

    /**
     * Checks a job before it is built; throws when there is none.
     */
    public final void ensureValid(Object job) {
        if (job == null) {
            throw new IllegalArgumentException("no job to validate");
        }
    }
}
