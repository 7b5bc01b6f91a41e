/*
 * Holds three unknown-field schemas, created once when the class is initialized and returned
 * unchanged by the getters. It also checks that a class belongs to one of the two message
 * hierarchies.
 */
package unnamed;

/**
 * The unknown-field schemas that ProtobufSchemaRegistry hands to message schemas.
 */
public final class UnknownFieldSchemas {
    /**
     * PROTO2 and PROTO3 both come from SchemaUtil.load with the same class name and differ only in
     * the boolean passed.
     */
    private static final UnknownFieldSchema<?, ?> PROTO2 = SchemaUtil.load("com.google.protobuf.UnknownFieldSetSchema", false);
    private static final UnknownFieldSchema<?, ?> PROTO3 = SchemaUtil.load("com.google.protobuf.UnknownFieldSetSchema", true);
    private static final UnknownFieldSchema<?, ?> LITE = new UnknownFieldSetSchema();

    private UnknownFieldSchemas() {
    }

    /** Fails unless the class is a generated message of this runtime. */
    public static void requireGeneratedMessage(Class<?> messageType) {
        // A class passes if it is assignable to either ProtoMessageBase or GeneratedMessage.
        if (!ProtoMessageBase.class.isAssignableFrom(messageType)
                && !GeneratedMessage.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
        }
    }

    public static UnknownFieldSchema<?, ?> unknownFieldSetLiteSchema() {
        return LITE;
    }

    public static UnknownFieldSchema<?, ?> proto2UnknownFieldSetSchema() {
        return PROTO2;
    }

    public static UnknownFieldSchema<?, ?> proto3UnknownFieldSetSchema() {
        return PROTO3;
    }
}
