/*
 * Abstract hook attaching a suppressed throwable, plus a shared empty array.
 */
package unnamed;

public abstract class ThrowableHandler2 {
    public static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
