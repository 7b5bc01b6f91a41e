/*
 * newSchema always throws an UnsupportedOperationException whose message names the message class.
 * None of its other arguments is read, so no caller gets a schema from here.
 */
package unnamed;

/**
 * Builds the schema of a message from the field layout its message info encodes.
 */
public final class MessageSchemas {
    /**
     * The private constructor leaves only the static method usable.
     */
    private MessageSchemas() {
    }

    /**
     * The generated messages of this app hand in their message info without a field layout (empty
     * info strings), so no field schema can be built from it; this says so instead of guessing.
     */
    public static <T> Schema<T> newSchema(Class<T> messageClass, MessageInfo messageInfo, Object newInstanceSchema,
            Object listFieldSchema, UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema,
            MapSchema mapFieldSchema) {
        throw new UnsupportedOperationException("No field layout is known for " + messageClass.getName());
    }
}
