package unnamed;

public final class ThrowableSuppressionHandler extends SuppressionBase {
    
    public final SuppressedMap suppressions = new SuppressedMap();
    
    
    @Override
    public final void addSuppressed(Throwable throwable, Throwable throwable2) {
        if (throwable2 == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", throwable2);
        }
        if (throwable2 == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }
        
        this.suppressions.getList(throwable, true).add(throwable2);
    }
    
}
