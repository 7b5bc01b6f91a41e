/*
 * Insertion-ordered map whose initial capacity of 4 suits a handful of entries; it adds no
 * behaviour of its own.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Small map kept in insertion order, for a handful of entries such as cached instances by name.
 */
public class ArrayMap<K, V> extends LinkedHashMap<K, V> {
    public ArrayMap() {
        super(4);
    }
}
