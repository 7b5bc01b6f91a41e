/*
 * Bridges the generic extension schema to messages extending DispatchType.ExtensionMessage. It
 * reads field numbers from descriptors and returns a message's extension set. Writes use
 * copy-on-write: the set is replaced by a mutable clone only when it is frozen. Serialization
 * writes every extension as a message set item, once per element for repeated fields.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Extension operations on the messages that extend DispatchType.ExtensionMessage.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ExtensionSchemaLite extends ExtensionSchema2 {
    @Override
    public int getEntryFieldNumber(Map.Entry entry) {
        // Entries are assumed to be keyed by FieldDescriptor; other keys throw ClassCastException.
        return ((FieldDescriptor) entry.getKey()).getNumber();
    }

    @Override
    public ExtensionFieldSet findExtensionByNumber(Object message) {
        return ((DispatchType.ExtensionMessage) message).extensions;
    }

    @Override
    public boolean hasExtensions(MessageLite2 message) {
        return message instanceof DispatchType.ExtensionMessage;
    }

    /** The extensions of message, copied first if they are frozen. */
    @Override
    public ExtensionFieldSet getMutableExtensions(Object message) {
        DispatchType.ExtensionMessage extendable = (DispatchType.ExtensionMessage) message;
        // Frozen sets, including the shared empty one, are swapped for a private clone so writes
        // never reach another message.
        if (extendable.extensions.isImmutable) {
            extendable.extensions = extendable.extensions.clone();
        }
        return extendable.extensions;
    }

    @Override
    public void makeImmutable(Object message) {
        findExtensionByNumber(message).makeImmutable();
    }

    /** Writes a message-typed extension; it goes out as a message set item. */
    @Override
    public void serializeExtension(Writer writer, Map.Entry extension) throws IOException {
        FieldDescriptor descriptor = (FieldDescriptor) extension.getKey();
        // For a repeated field, the value is iterated and each element becomes its own item under
        // the same field number.
        if (descriptor.isRepeated()) {
            for (Object value : (Iterable<?>) extension.getValue()) {
                writer.writeMessageSetItem(descriptor.getNumber(), value);
            }
        } else {
            writer.writeMessageSetItem(descriptor.getNumber(), extension.getValue());
        }
    }
}
