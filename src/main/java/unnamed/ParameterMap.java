/*
 * Holds string parameters by name in a HashMap. addParameter drops one leading '&' from the name
 * and checks that the name is not empty both before and after that step. copyTo merges these
 * entries into another ParameterMap and overwrites any entries with the same names.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ShowFirstParty;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Named parameters that can be merged into another instance.
 */
@ShowFirstParty
public final class ParameterMap extends ToStringHelper {
    public final Map<String, Object> values = new HashMap<>();

    public final void addParameter(String name, String value) {
        Preconditions.checkNotEmpty(name);
        // For example, "&cd" is stored as "cd", while a bare "&" becomes empty and fails the next
        // check.
        if (name != null && name.startsWith("&")) {
            name = name.substring(1);
        }
        Preconditions.checkNotEmpty(name, "Name can not be empty or \"&\"");
        this.values.put(name, value);
    }

    @Override
    public final String toString() {
        return ToStringHelper.stringify((Object) this.values);
    }

    /**
     * Read-only view backed by the live map, so later additions show through it.
     */
    public final Map<String, Object> getParameters() {
        return Collections.unmodifiableMap(this.values);
    }

    @Override
    public final void copyTo(ToStringHelper other) {
        ParameterMap target = (ParameterMap) other;
        Preconditions.checkNotNull(target);
        target.values.putAll(this.values);
    }
}
