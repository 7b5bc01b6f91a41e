/*
 * Chains schema providers. supports is true when any provider supports the type. messageInfoFor
 * delegates to the first provider that does, so earlier providers win when several support the
 * same type.
 */
package unnamed;

/**
 * Asks its factories in order; the first that supports a message type answers for it.
 */
public final class CompositeMessageInfoFactory implements SchemaProvider2 {
    private final SchemaProvider2[] factories;

    public CompositeMessageInfoFactory(SchemaProvider2... factories) {
        this.factories = factories;
    }

    @Override
    public boolean supports(Class<?> messageType) {
        for (SchemaProvider2 factory : factories) {
            if (factory.supports(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        for (SchemaProvider2 factory : factories) {
            if (factory.supports(messageType)) {
                return factory.messageInfoFor(messageType);
            }
        }
        // Reached only when no provider supports the type, including when none were given.
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
