/*
 * Each constant carries the prefix length that MethodInfo strips from a method name; NONE strips
 * nothing, so the whole name is kept.
 */
package unnamed;

/**
 * The kind of a bean method: a getter named get..., a boolean getter named is..., a setter named
 * set..., or none of these.
 */
public enum MethodType {
    GET(3), IS(2), SET(3), NONE(0);

    /** The length of the name's prefix. */
    public final int prefix;

    MethodType(int prefix) {
        this.prefix = prefix;
    }

    public int getPrefix() {
        return prefix;
    }
}
