/*
 * A HashMap with any keys, plus a strict flag fixed when it is created; the no-argument
 * constructor makes it strict.
 */
package unnamed;

import java.util.HashMap;

/**
 * The values of one serialization session by key, and whether it reads strictly.
 */
public class SessionMap extends HashMap<Object, Object> {
    public final boolean strict;

    public SessionMap() {
        this(true);
    }

    public SessionMap(boolean strict) {
        this.strict = strict;
    }

    /**
     * True when every element and attribute of the XML must have a member to go to.
     */
    public boolean isStrict() {
        return strict;
    }
}
