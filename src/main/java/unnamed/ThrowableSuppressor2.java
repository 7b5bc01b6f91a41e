/*
 * Attaches a suppressed throwable to another using Throwable.addSuppressed.
 */
package unnamed;

public final class ThrowableSuppressor2 extends ThrowableHandler2 {
    @Override
    public final void addSuppressed(Throwable t, Throwable suppressed) {
        t.addSuppressed(suppressed);
    }
}
