// Stand-in for the Samsung rich notification SDK's com.samsung.android.sdk.richnotification.SrnAction (vendor download, no registry serves it): one action button of a rich notification.
package com.samsung.android.sdk.richnotification;

import android.content.Intent;

public abstract class SrnAction {
    private final String label;

    protected SrnAction(String label) {
        this.label = label;
    }

    /**
     * What the phone does when the action is picked on the wearable.
     */
    public static final class CallbackIntent {
        private final Intent intent;

        private CallbackIntent(Intent intent) {
            this.intent = intent;
        }

        /**
         * Starts the given activity on the phone.
         */
        public static CallbackIntent getActivityCallback(Intent intent) {
            // This only keeps the intent, and nothing in this stub ever starts the activity.
            return new CallbackIntent(intent);
        }
    }
}
