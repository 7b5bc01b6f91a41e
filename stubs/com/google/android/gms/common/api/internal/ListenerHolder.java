// Stand-in for Play services' ListenerHolder: holds a listener and notifies it on its looper.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

public final class ListenerHolder<L> {
    private final Handler handler;
    private final L listener;

    public ListenerHolder(Looper looper, L listener, String tag) {
        this.handler = new Handler(looper);
        this.listener = listener;
    }

    /** Posts the notification to the holder's looper; a holder without a listener reports the failure. */
    public void notifyListener(final Notifier<? super L> notifier) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                L current = listener;
                // Only a holder made with a null listener gets here, as this stub has no clear();
                // in the library, clear() also leads here.
                if (current == null) {
                    notifier.onNotifyListenerFailed();
                    return;
                }
                try {
                    notifier.notifyListener(current);
                } catch (RuntimeException e) {
                    notifier.onNotifyListenerFailed();
                    throw e;
                }
            }
        });
    }

    public interface Notifier<L> {
        void notifyListener(L listener);

        void onNotifyListenerFailed();
    }

    public static final class ListenerKey<L> {
        private final L listener;
        private final String tag;

        ListenerKey(L listener, String tag) {
            this.listener = listener;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ListenerKey)) {
                return false;
            }
            ListenerKey<?> other = (ListenerKey<?>) o;
            return listener == other.listener && tag.equals(other.tag);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + tag.hashCode();
        }
    }
}
