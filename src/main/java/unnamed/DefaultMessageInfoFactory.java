/*
 * Implements SchemaProvider2 for no message type at all: supports always answers false.
 */
package unnamed;

/**
 * Used when the full runtime's factory is missing: it supports no message type.
 */
public final class DefaultMessageInfoFactory implements SchemaProvider2 {
    @Override
    public boolean supports(Class<?> messageType) {
        return false;
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        // Callers must check supports first; because supports is always false, reaching this call
        // is a logic error and it throws.
        throw new IllegalStateException("This should never be called.");
    }
}
