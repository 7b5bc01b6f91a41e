/*
 * Read-only view over a MessageList. Reads pass straight to the delegate, addItem throws, and
 * AbstractList's default add, set and remove throw UnsupportedOperationException. Changes made to
 * the delegate itself stay visible through the view.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzdl;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String> implements MessageList, RandomAccess {
    public final MessageList delegate;

    public UnmodifiableStringList(final MessageList list) {
        delegate = list;
    }

    @Override
    public final Object getItem(final int position) {
        return delegate.getItem(position);
    }

    @Override
    public final List<?> getItems() {
        return delegate.getItems();
    }

    @Override
    public final MessageList copy() {
        // Returns itself, since nothing can change the contents through this view.
        return this;
    }

    @Override
    public final void addItem(final zzdl descriptor) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Iterator<String> iterator() {
        return new KeysIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(final int index) {
        // Wrapping in Collections.unmodifiableList makes set, add and remove on the returned
        // iterator throw; the unchecked cast needs the delegate to be a java.util.List at run
        // time.
        return java.util.Collections.unmodifiableList((List<String>) delegate).listIterator(index);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final String get(final int index) {
        // An element that is not a String makes this cast throw ClassCastException.
        return (String) delegate.get(index);
    }

    public static MessageList getDelegate(final UnmodifiableStringList list) {
        return list.delegate;
    }
}
