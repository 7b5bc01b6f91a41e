/*
 * Holds three unknown-field schemas, built once when the class initializes. Two come by reflection
 * from the same class, one with the flag false and one with true, and one UnknownFieldSchema2 is
 * made directly. Each getter returns one field as it stands: the two reflective ones can be null,
 * while getFullUnknownFieldSchema always returns the directly built instance.
 */
package unnamed;

/**
 * The unknown-field schemas that SchemaFactory2 hands to message schemas.
 */
public final class SchemaUtil {
    private static final UnknownFieldSchema<?, ?> PROTO2_UNKNOWN_FIELD_SCHEMA = load("com.google.protobuf.UnknownFieldSetSchema", false);
    private static final UnknownFieldSchema<?, ?> PROTO3_UNKNOWN_FIELD_SCHEMA = load("com.google.protobuf.UnknownFieldSetSchema", true);
    private static final UnknownFieldSchema<?, ?> LITE_UNKNOWN_FIELD_SCHEMA = new UnknownFieldSchema2();

    private SchemaUtil() {
    }

    /** Fails unless the class is a generated message. */
    public static void requireMessageClass(Class<?> messageType) {
        // A class passes if it extends either GeneratedMessage or ProtoMessageBase.
        if (!GeneratedMessage.class.isAssignableFrom(messageType)
                && !ProtoMessageBase.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
        }
    }

    /** The schema of unknown fields kept in UnknownFields. */
    public static UnknownFieldSchema<?, ?> getFullUnknownFieldSchema() {
        return LITE_UNKNOWN_FIELD_SCHEMA;
    }

    /** The full runtime's proto3 schema, or null when the full runtime is not on the class path. */
    public static UnknownFieldSchema<?, ?> getLiteUnknownFieldSchema() {
        return PROTO3_UNKNOWN_FIELD_SCHEMA;
    }

    /** The full runtime's proto2 schema, or null when the full runtime is not on the class path. */
    public static UnknownFieldSchema<?, ?> getUnknownFieldSchema() {
        return PROTO2_UNKNOWN_FIELD_SCHEMA;
    }

    static UnknownFieldSchema<?, ?> load(String className, boolean proto3) {
        try {
            Class<?> clazz = Class.forName(className);
            // Needs a public constructor that takes one boolean. Any Throwable from lookup or
            // construction, such as ClassNotFoundException when the class is absent, makes the
            // field null instead of failing class initialization.
            return (UnknownFieldSchema<?, ?>) clazz.getConstructor(boolean.class).newInstance(proto3);
        } catch (Throwable t) {
            return null;
        }
    }
}
