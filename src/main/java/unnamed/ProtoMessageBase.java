/*
 * Every message call routes through getField with a method constant: defaultInstance asks for
 * GET_DEFAULT_INSTANCE, and getSerializedSize asks the shared SCHEMAS registry for a schema of the
 * runtime class and lets it measure this object. invokeMethod runs reflective accessors and
 * unwraps their failures. Nested types add extension storage, a descriptor keyed by extension
 * number, and aliases for the method and syntax constants the schemas use.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runtime base of the lite messages that keep their unknown fields in an UnknownFieldStore; they
 * are sized through the schema ProtobufSchemaRegistry builds for their class.
 */
public abstract class ProtoMessageBase implements MessageLite, ClearcutRecordMessage {
    /**
     * One registry for all message classes, shared statically.
     */
    public static final ProtobufSchemaRegistry SCHEMAS = new ProtobufSchemaRegistry();

    /**
     * Starts as the shared default store until unknown fields are recorded.
     */
    public UnknownFieldStore unknownFields = UnknownFieldStore.getDefaultInstance();

    /** Answers one of the GeneratedMessage.MessageMethod constants. */
    public abstract Object getField(int method, Object arg0, Object arg1);

    /**
     * Takes a no-argument accessor; the target is null for a static method.
     */
    public static Object invokeMethod(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Unchecked exceptions and errors from the accessor are rethrown as they are, so
            // callers see the original type; only checked ones get wrapped.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    @Override
    public Object defaultInstance() {
        return getField(GeneratedMessage.MessageMethod.GET_DEFAULT_INSTANCE, null, null);
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return (MessageLite) defaultInstance();
    }

    @Override
    public int getSerializedSize() {
        @SuppressWarnings("unchecked")
        Schema<Object> schema = (Schema<Object>) (Schema<?>) SCHEMAS.createSchema(getClass());
        return schema.getSerializedSize(this);
    }

    @Override
    public zzbb toByteString() {
        throw new UnsupportedOperationException("No wire writer is bundled for " + getClass().getName());
    }

    /** A message that carries extensions. */
    public abstract static class ExtendableMessage extends ProtoMessageBase {
        /**
         * Starts as the empty set.
         */
        public FieldSet<ExtensionDescriptor> extensions = FieldSet.emptySet();
    }

    /** Describes one extension field by its number. */
    public static final class ExtensionDescriptor implements unnamed.ExtensionDescriptor<ExtensionDescriptor> {
        public final int number;

        public ExtensionDescriptor(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        @Override
        public int compareTo(ExtensionDescriptor other) {
            // Integer.compare orders by number without the overflow that subtracting could hit,
            // for example Integer.MIN_VALUE against 1.
            return Integer.compare(number, other.number);
        }
    }

    /** The method constants that the runtime's schemas ask a message for. */
    public static final class Kind {
        /** A new, empty mutable message of the type of the one asked. */
        public static final int DEFAULT = GeneratedMessage.MessageMethod.NEW_MUTABLE_INSTANCE;

        private Kind() {
        }
    }

    /** The syntaxes a message info reports. */
    public static final class Syntax {
        public static final int PROTO2 = GeneratedMessage.SyntaxKind.i;
        public static final int PROTO3 = GeneratedMessage.SyntaxKind.j;

        private Syntax() {
        }
    }
}
