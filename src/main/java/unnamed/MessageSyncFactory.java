/*
 * create builds a Sync from the given context and settings, plus the inbox state stored in
 * A4SConfiguration at the moment of the call.
 */
package unnamed;

import android.content.Context;

/**
 * Makes the sync that takes over the inbox state the service sent.
 */
public final class MessageSyncFactory {

    /** A sync of the inbox: the messages it starts from, in its context and settings. */
    public static final class Sync {
        public final Context context;
        public final SdkSettings settings;
        public final MessageSyncState state;

        /**
         * Package-private, so a Sync is made through create or from within this package.
         */
        Sync(Context context, SdkSettings settings, MessageSyncState state) {
            this.context = context;
            this.settings = settings;
            this.state = state;
        }
    }

    private MessageSyncFactory() {
    }

    public static Sync create(Context context, SdkSettings settings) {
        return new Sync(context, settings, A4SConfiguration.getMessageSyncState());
    }
}
