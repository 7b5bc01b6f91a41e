/*
 * Stores each element either as a decoded String or as the raw zzdl item added through addItem,
 * and converts on read. get() copies the raw item into a byte array, decodes it, and swaps the
 * String into the backing list only when the bytes are valid UTF-8, so later reads skip the work.
 * The AbstractList operations write Strings, while getItems and getItem expose the stored objects
 * of both kinds.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzdl;

import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A repeated string field whose elements may still be raw bytes; get() decodes them as UTF-8
 * when first read.
 */
public final class LazyStringArrayList extends AbstractList<String> implements MessageList, RandomAccess {
    /**
     * Holds String and zzdl entries in any mix; every accessor checks the type at read time.
     */
    private final List<Object> list;

    public LazyStringArrayList(int capacity) {
        this.list = new ArrayList<>(capacity);
    }

    @Override
    public String get(int index) {
        Object item = list.get(index);
        if (item instanceof String) {
            return (String) item;
        }
        zzdl bytes = (zzdl) item;
        byte[] data = new byte[bytes.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = bytes.a(i);
        }
        String value = new String(data, StandardCharsets.UTF_8);
        // Invalid bytes stay stored, so each read decodes them again and returns text in which the
        // malformed sequences are replaced.
        if (Utf8Utils.isValidUtf8(data)) {
            list.set(index, value);
        }
        return value;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public String set(int index, String value) {
        Object previous = list.set(index, value);
        // Returns null when the replaced entry was still raw bytes rather than a String.
        return previous instanceof String ? (String) previous : null;
    }

    @Override
    public void add(int index, String value) {
        list.add(index, value);
        modCount++;
    }

    @Override
    public String remove(int index) {
        Object previous = list.remove(index);
        modCount++;
        return previous instanceof String ? (String) previous : null;
    }

    @Override
    public List<?> getItems() {
        return Collections.unmodifiableList(list);
    }

    /** An unmodifiable view that follows this list. */
    @Override
    public MessageList copy() {
        return new UnmodifiableStringList(this);
    }

    @Override
    public Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public void addItem(zzdl item) {
        list.add(item);
        modCount++;
    }
}
