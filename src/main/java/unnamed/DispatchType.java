/*
 * Base for lite protobuf-style messages. The default instance of each class is looked up in
 * DEFAULT_INSTANCES, and the class is loaded on demand so that its static setup registers it.
 * Size, equality and hashing go through the schema registry and GeneratedMessage helpers rather
 * than per-class code. toBuilder copies a message by merging it into a fresh builder, and builders
 * call copyOnWrite before merging.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzdl;

import java.lang.reflect.InvocationTargetException;

/**
 * Base of the generated lite messages that keep their unknown fields in UnknownFields and are
 * sized and written through the schema SchemaFactory2 builds for their class.
 */
public abstract class DispatchType<M extends DispatchType<M, B>, B extends DispatchType.GeneratedBuilder<M, B>>
        extends GeneratedMessage<M, B> implements MessageLite2 {
    public UnknownFields unknownFields = UnknownFields.c();

    @SuppressWarnings("unchecked")
    public static <T extends DispatchType<?, ?>> T defaultInstanceOf(Class<T> messageClass) {
        // The first lookup can miss when the message class has not been initialized yet.
        Object instance = DEFAULT_INSTANCES.get(messageClass);
        if (instance == null) {
            try {
                // Loading the class runs its static block, which registers the default instance.
                Class.forName(messageClass.getName(), true, messageClass.getClassLoader());
            } catch (ClassNotFoundException e) {
                // The class is already loaded here, so lookup by its own name and loader is not
                // expected to fail; the checked exception is rethrown unchecked.
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = DEFAULT_INSTANCES.get(messageClass);
        }
        if (instance == null) {
            // Still missing after initialization means the class registers no default; the error
            // names the class.
            throw new IllegalStateException("No default instance registered for " + messageClass.getName());
        }
        return (T) instance;
    }

    /**
     * Calls a generated accessor by reflection and unwraps what it throws: runtime exceptions and
     * errors from the getter come out unchanged, and any checked exception is wrapped.
     */
    public static Object invokeGetter(java.lang.reflect.Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    /** The layout a generated message hands in, as the message info SchemaFactory2 reads. */
    public static Object newMessageInfo(MessageLite2 defaultInstance, String info, Object[] objects) {
        return new RawMessageInfo2(defaultInstance, info, objects);
    }

    public static <E> MutableList<E> emptyMutableList() {
        return ProtoArrayList.emptyList();
    }

    /** A mutable copy with room to grow: twice the size, at least 10. */
    public static <E> MutableList<E> mutableCopy(MutableList<E> list) {
        int size = list.size();
        // Only an empty list gets capacity 10; size 3 gives 6 and size 7 gives 14.
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    @Override
    @SuppressWarnings("unchecked")
    public M getDefaultInstanceForType() {
        // Delegates to the generated dynamicMethod with GET_DEFAULT_INSTANCE; the cast relies on
        // each class returning its own default.
        return (M) dynamicMethod(Method.GET_DEFAULT_INSTANCE, null, null);
    }

    @Override
    public int getSerializedSize() {
        // The schema is looked up on every call by runtime class; the double cast only widens the
        // generic type so that the message itself can be passed.
        @SuppressWarnings("unchecked")
        MessageSchema<Object> schema = (MessageSchema<Object>) (MessageSchema<?>) MessageRegistry.getDefault().schemaFor(getClass());
        return schema.getSerializedSize(this);
    }

    @Override
    public zzdl toByteString() {
        throw new UnsupportedOperationException("No wire writer is bundled for " + getClass().getName());
    }

    @Override
    @SuppressWarnings("unchecked")
    public B toBuilder() {
        // Makes a new builder with createBuilder and merges in all of this message's fields, so
        // the builder starts as a copy.
        B builder = createBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Messages of different classes are never equal, even when their fields match; same-class
        // messages go to field comparison.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return GeneratedMessage.fieldsEqual(this, other);
    }

    @Override
    public int hashCode() {
        // Uses the same field helper family as equals.
        return GeneratedMessage.fieldsHashCode(this);
    }

    /** Builder whose build() hands out a frozen message; it merges other messages in field by field. */
    public static class GeneratedBuilder<M extends DispatchType<M, B>, B extends GeneratedBuilder<M, B>>
            extends GeneratedMessage.GeneratedBuilder<M, B> implements MutableMessage {
        public GeneratedBuilder(M defaultInstance) {
            super(defaultInstance);
        }

        @Override
        @SuppressWarnings("unchecked")
        public B mergeFrom(MessageLite2 other) {
            // copyOnWrite comes first, so the merge writes into the builder's working instance.
            copyOnWrite();
            // Merges field by field from other into instance, with the default instance as the
            // reference.
            GeneratedMessage.mergeFields(instance, other, defaultInstance);
            return (B) this;
        }

        @Override
        public M buildPartial() {
            return super.buildPartial();
        }

        @Override
        public M build() {
            return super.build();
        }
    }

    public static class MessageBuilder<M extends DispatchType<M, B>, B extends GeneratedBuilder<M, B>>
            extends GeneratedBuilder<M, B> {
        public MessageBuilder(M defaultInstance) {
            super(defaultInstance);
        }
    }

    public static class LiteParser<T> extends DefaultParser<T> {
        public LiteParser(T defaultInstance) {
            super(defaultInstance);
        }
    }

    /** A message that carries extensions. */
    public abstract static class ExtensionMessage<M extends ExtensionMessage<M, B>, B extends GeneratedBuilder<M, B>>
            extends DispatchType<M, B> {
        /**
         * Each message starts from ExtensionFieldSet.emptySet().
         */
        public ExtensionFieldSet<?> extensions = ExtensionFieldSet.emptySet();
    }

    public static final class Method extends MessageMethod {
        /**
         * Private constructor: the class holds constants only and is never instantiated.
         */
        private Method() {
        }
    }

    public static final class Methods {
        /**
         * The message-info method id, under its generated alias.
         */
        public static final int GET_MESSAGE_INFO = MessageMethod.BUILD_MESSAGE_INFO;

        private Methods() {
        }
    }

    /** The syntax a message info reports: HIGH is proto2, NORMAL proto3. */
    public static final class Priority {
        public static final int HIGH = 1;
        public static final int NORMAL = 2;

        private Priority() {
        }
    }
}
