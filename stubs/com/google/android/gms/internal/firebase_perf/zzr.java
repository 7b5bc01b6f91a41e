// Stand-in for Firebase Performance's bundled protobuf runtime immutable list (obfuscated zzr).
package com.google.android.gms.internal.firebase_perf;

import java.util.AbstractList;
import java.util.Collection;

public class zzr<E> extends AbstractList<E> {
    private final Object[] items;

    public zzr(Collection<? extends E> items) {
        this.items = items.toArray();
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
