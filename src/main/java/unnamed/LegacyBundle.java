/*
 * Deprecated string-keyed bag of extras; getValue returns the mapped object, or null when the key
 * is absent.
 */
package unnamed;

import java.util.HashMap;

@Deprecated
public final class LegacyBundle implements AdNetworkExtras {

    public final HashMap<String, Object> values = new HashMap<String, Object>();

    public final Object getValue(String str) {
        return values.get(str);
    }
}
