/*
 * Holds one shared Codec instance of this class in INSTANCE.
 */
package unnamed;

public final class DefaultInstanceHolder implements Codec {
    public static final Codec INSTANCE = new DefaultInstanceHolder();
}
