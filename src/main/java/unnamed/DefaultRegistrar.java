/*
 * Exposes one shared Codec instance of this member-less class as INSTANCE.
 */
package unnamed;

public final class DefaultRegistrar implements Codec
{
    public static final Codec INSTANCE = new DefaultRegistrar();
}
