/*
 * Extension handling for GeneratedMessage types. A default message counts as having extensions
 * only when it is a GeneratedMessage.ExtendableMessage. The clear, find and mutable-find methods
 * cast the message to that type and work on the FieldSet it exposes, read from its zzc field or
 * through k(). Parsing returns whatever the registry gives for the default message and field
 * number.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class GeneratedExtensionSchema extends ExtensionSchema<GeneratedMessage.ExtensionDescriptor> {
    @Override
    public final boolean hasExtensions(MessageLite defaultMessage) {
        return defaultMessage instanceof GeneratedMessage.ExtendableMessage;
    }
    @Override
    public final void clearExtension(Object message) {
        findExtension(message).b();
    }

    @Override
    public final FieldSet<GeneratedMessage.ExtensionDescriptor> findExtension(Object message) {
        return ((GeneratedMessage.ExtendableMessage) message).zzc;
    }

    @Override
    public final Object parseExtension(ExtensionRegistryLite registry, MessageLite defaultMessage, int number) {
        return registry.a(defaultMessage, number);
    }

    @Override
    public final int extensionSize(Map.Entry<?, ?> extension) {
        GeneratedMessage.ExtensionDescriptor extensionDescriptor = (GeneratedMessage.ExtensionDescriptor) extension.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final void serializeExtension(CodedWriter writer, Map.Entry<?, ?> extension) throws IOException {
        GeneratedMessage.ExtensionDescriptor extensionDescriptor = (GeneratedMessage.ExtensionDescriptor) extension.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final FieldSet<GeneratedMessage.ExtensionDescriptor> findMutableExtension(Object message) {
        return ((GeneratedMessage.ExtendableMessage) message).k();
    }
}
