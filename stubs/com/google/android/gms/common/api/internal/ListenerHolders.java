// Stand-in for Play services' ListenerHolders: makes ListenerHolders and the keys that name their listeners.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public class ListenerHolders {
    public static <L> ListenerHolder<L> createListenerHolder(L listener, Looper looper, String tag) {
        return new ListenerHolder<L>(looper, listener, tag);
    }

    public static <L> ListenerHolder.ListenerKey<L> createListenerKey(L listener, String tag) {
        return new ListenerHolder.ListenerKey<L>(listener, tag);
    }
}
