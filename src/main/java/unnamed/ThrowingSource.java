/*
 * ValueProvider whose three overridden methods all throw NoSuchMethodError, so calling any of them
 * fails at once.
 */
package unnamed;

public final class ThrowingSource implements ValueProvider {
    @Override
    public final int getPriority() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isActive() {
        throw new NoSuchMethodError();
    }

    @Override
    public final MessageLite2 getConfig() {
        throw new NoSuchMethodError();
    }
}
