// Stand-in for Firebase's Realtime Database Repo: a is the data of a running transaction, whose completion handler i(a) returns.
package com.google.firebase.database.core;

public class Repo {
    /** Told when a transaction ends: its error (or null), whether it committed, and the resulting snapshot. */
    public interface CompletionHandler {
        void a(Object error, boolean committed, Object snapshot);
    }

    public static final class a {
        private final CompletionHandler handler;

        public a(CompletionHandler handler) {
            this.handler = handler;
        }

        /** The completion handler of the given transaction. */
        public static CompletionHandler i(a transaction) {
            return transaction.handler;
        }
    }
}
