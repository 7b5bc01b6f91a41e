/*
 * Iterates a zzr list by index; the size is fixed when the iterator is built, and each element is
 * read back from the list.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzr;

public final class ProtoListIterator<E> extends IndexedListIterator<E> {
    public final zzr<E> source;

    public ProtoListIterator(zzr<E> source, int i) {
        super(source.size(), i);
        this.source = source;
    }

    @Override
    public final E get(int i) {
        return this.source.get(i);
    }
}
