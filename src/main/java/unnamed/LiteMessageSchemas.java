/*
 * Builds MessageSetSchema. Whether extensions are handled at all is decided once, from the default
 * instance, and every operation then skips the extension half when that flag is false. Writing,
 * sizing, merging, equality and hashing each handle unknown fields through the UnknownFieldSchema
 * and extensions through the ExtensionSchema.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * Schemas of message set messages: they hold no fields of their own, only unknown fields and
 * extensions, and both are written as message set items.
 */
public final class LiteMessageSchemas {
    private LiteMessageSchemas() {
    }

    public static <T> Schema<T> newSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema,
            MessageLite defaultInstance) {
        return new MessageSetSchema<>(unknownFieldSchema, extensionSchema, defaultInstance);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static final class MessageSetSchema<T> implements Schema<T> {
        private final UnknownFieldSchema unknownFieldSchema;
        private final ExtensionSchema extensionSchema;
        private final boolean hasExtensions;

        MessageSetSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, MessageLite defaultInstance) {
            this.unknownFieldSchema = unknownFieldSchema;
            this.extensionSchema = extensionSchema;
            this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        }

        @Override
        public boolean isInitialized(T message) {
            // Always true; no field is checked.
            return true;
        }

        @Override
        public void mergeFrom(T message, T other) {
            SchemaUtils.mergeUnknownFields(unknownFieldSchema, message, other);
            if (hasExtensions) {
                FieldSet otherExtensions = extensionSchema.findExtension(other);
                // The message's mutable extension set is fetched only when other has extensions;
                // putAll lets other's value win for an extension that both messages hold.
                if (!otherExtensions.fields.isEmpty()) {
                    extensionSchema.findMutableExtension(message).fields.putAll(otherExtensions.fields);
                }
            }
        }

        @Override
        public void makeImmutable(T message) {
            unknownFieldSchema.makeImmutable(message);
            if (hasExtensions) {
                extensionSchema.findExtension(message).makeImmutable();
            }
        }

        @Override
        public void writeTo(T message, Writer writer) throws IOException {
            if (hasExtensions) {
                // Extensions go out first, each as a message set item keyed by its descriptor
                // number, and the unknown fields follow.
                Iterator<Map.Entry> iterator = extensionSchema.findExtension(message).iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = iterator.next();
                    writer.writeMessageSetItem(((ExtensionDescriptor) entry.getKey()).getNumber(), entry.getValue());
                }
            }
            unknownFieldSchema.writeAsMessageSetTo(unknownFieldSchema.getFromMessage(message), writer);
        }

        @Override
        public int getSerializedSize(T message) {
            // Must add up the same parts that writeTo writes, so the size matches the written
            // bytes.
            int size = unknownFieldSchema.getSerializedSizeAsMessageSet(unknownFieldSchema.getFromMessage(message));
            if (hasExtensions) {
                Iterator<Map.Entry> iterator = extensionSchema.findExtension(message).iterator();
                while (iterator.hasNext()) {
                    size += extensionSchema.extensionSize(iterator.next());
                }
            }
            return size;
        }

        @Override
        public boolean equals(T message, T other) {
            // Compares unknown fields first and returns early on a difference; extensions are
            // compared only when the schema has them.
            if (!unknownFieldSchema.getFromMessage(message).equals(unknownFieldSchema.getFromMessage(other))) {
                return false;
            }
            return !hasExtensions || extensionSchema.findExtension(message).equals(extensionSchema.findExtension(other));
        }

        @Override
        public int computeHashCode(T message) {
            int hash = unknownFieldSchema.getFromMessage(message).hashCode();
            // Example: an unknown-field hash of 7 and an extension hash of 2 give 7 * 53 + 2 =
            // 373; without extensions the result is 7. Both this and equals use the same parts, so
            // equal messages get equal hashes.
            return hasExtensions ? hash * 53 + extensionSchema.findExtension(message).hashCode() : hash;
        }
    }
}
