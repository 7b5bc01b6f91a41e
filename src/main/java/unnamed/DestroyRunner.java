/*
 * Runnable that calls destroy on the target it was built with; create returns one typed as a plain
 * Runnable.
 */
package unnamed;

public final class DestroyRunner implements Runnable
{
    public final Destroyable target;
    
    public DestroyRunner(final Destroyable target) {
        this.target = target;
    }
    
    public static Runnable create(final Destroyable destroyable) {
        return new DestroyRunner(destroyable);
    }
    
    @Override
    public final void run() {
        this.target.destroy();
    }
}
