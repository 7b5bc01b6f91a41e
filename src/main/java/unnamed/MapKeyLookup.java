/*
 * Reverse lookup over a map: findKeyByValue scans entries in the map's iteration order and returns
 * the first key whose non-null value equals the given one, or null when none does.
 */
package unnamed;

import java.util.Map;

public final class MapKeyLookup {

    public static final MapKeyLookup instance = new MapKeyLookup();

    public static final <T, E> T findKeyByValue(Map<T, ? extends E> map, E value) {
        Preconditions2.checkNotNull(map, "map");

        for (Map.Entry<T, ? extends E> entry : map.entrySet()) {
            T key = entry.getKey();
            E valueEntry = entry.getValue();
            if (valueEntry != null && Preconditions2.areEqual(valueEntry, value)) {
                return key;
            }
        }

        return null;
    }
}
