/*
 * Records a suppressed throwable against another in the SuppressedExceptionCache, first rejecting
 * self-suppression and null as Throwable.addSuppressed does.
 */
package unnamed;

public final class ThrowableSuppressionHandler extends ThrowableHandler2 {
    
    public final SuppressedExceptionCache suppressions = new SuppressedExceptionCache();
    
    
    @Override
    public final void addSuppressed(Throwable throwable, Throwable throwable2) {
        // If both arguments are null this check matches first, so the result is
        // IllegalArgumentException, not NullPointerException.
        if (throwable2 == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", throwable2);
        }
        if (throwable2 == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }
        
        this.suppressions.getSuppressedExceptions(throwable, true).add(throwable2);
    }
    
}
