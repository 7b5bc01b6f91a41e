/*
 * Declines every type, so a caller that checks supports first never reaches adapterFor, which
 * throws if it is called anyway.
 */
package unnamed;

/**
 * Used when the full runtime's factory is missing: it supports no message type.
 */
public final class FallbackTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public boolean supports(Class<?> type) {
        return false;
    }

    @Override
    public ValueProvider adapterFor(Class<?> type) {
        throw new IllegalStateException("This should never be called.");
    }
}
