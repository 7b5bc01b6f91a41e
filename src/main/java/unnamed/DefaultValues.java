/*
 * Holds one shared constant list containing the single integer 2, which getDefaults returns.
 */
package unnamed;

import java.util.List;

public final class DefaultValues {
    public static final List<Integer> defaults = ListFactory.of(Integer.valueOf(2));

    public static final List getDefaults() {
        return defaults;
    }
}
