/*
 * Two static merges that read from other and write only into message, reaching each message's
 * fields through the schema passed in.
 */
package unnamed;

/**
 * Merging helpers of the message schemas.
 */
public final class SchemaUtils {
    private SchemaUtils() {
    }

    /** Appends the unknown fields of other to those of message. */
    public static <T> void mergeUnknownFields(UnknownFieldSchema<?, ?> schema, T message, T other) {
        Object fields = schema.getFromMessage(message);
        Object otherFields = schema.getFromMessage(other);
        // The merged set replaces message's unknown fields; other's fields are read but not
        // written back.
        schema.setToMessage(message, schema.mergeUnknownFields(fields, otherFields));
    }

    /** Copies the extensions of other into message; those of other win. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> void mergeExtensions(ExtensionSchema2<?> schema, T message, T other) {
        ExtensionFieldSet otherExtensions = schema.findExtensionByNumber(other);
        // When other's set is empty, getMutableExtensions is not called and message's extensions
        // are left untouched. Otherwise putAll lets other's entry replace message's entry for the
        // same key.
        if (!otherExtensions.fields.isEmpty()) {
            ExtensionFieldSet extensions = schema.getMutableExtensions(message);
            extensions.fields.putAll(otherExtensions.fields);
        }
    }
}
