/*
 * Mirrors GeneratedMessage for messages built on ProtoMessageBase, reusing its registry and its
 * reflective copy, freeze, equality and hash helpers. Method constants reach the subclass through
 * dynamicMethod, which forwards to a. The builder also freezes the message's unknown field store
 * when it builds.
 */
package unnamed;

/**
 * Base of the generated lite messages that keep their unknown fields in an UnknownFieldStore.
 * A message answers the MethodToInvoke constants through a (or dynamicMethod).
 */
public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        extends ProtoMessageBase {

    public static <T> void registerDefaultInstance(Class<T> messageClass, T defaultInstance) {
        // One registry serves both base classes.
        GeneratedMessage.registerDefaultInstance(messageClass, defaultInstance);
    }

    /** The layout a generated message hands in: its default instance, info string and objects. */
    public static Object newMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        return new RawMessageInfo(defaultInstance, info, objects);
    }

    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Subclasses override either this method or a; e, newMutableInstance and getField all come
        // through here.
        return a(method, arg0, arg1);
    }

    /** Answers one of the MethodToInvoke constants; generated messages override this or dynamicMethod. */
    public Object a(int method, Object arg0, Object arg1) {
        // Without either override, every method constant ends in UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /** A new builder of this message's type. */
    @SuppressWarnings("unchecked")
    public final B e() {
        // Asks for method 5, NEW_BUILDER, and relies on the answer being a builder of type B.
        return (B) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
    }

    @SuppressWarnings("unchecked")
    public final M newMutableInstance() {
        return (M) dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    }

    @Override
    public final Object getField(int method, Object arg0, Object arg1) {
        // Passes any method number through unchecked, so callers must use the MethodToInvoke
        // numbers.
        return dynamicMethod(method, arg0, arg1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Messages of different classes are never equal, even when their fields match. This keeps
        // equals in step with hashCode, which also starts from the class.
        return other != null && getClass() == other.getClass() && GeneratedMessage.fieldsEqual(this, other);
    }

    @Override
    public int hashCode() {
        return GeneratedMessage.fieldsHashCode(this);
    }

    /**
     * Builder of a generated message: changes go to b, which is copied first (by c) when build
     * already handed it out.
     */
    public static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>>
            implements MessageLiteOrBuilder, Cloneable {
        public final M defaultInstance;
        public M b;
        public boolean isBuilt;

        public Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            // Starts from a fresh working instance, so the default instance is never changed.
            this.b = defaultInstance.newMutableInstance();
        }

        /** Copies the message before a change if it was already built. */
        public final void c() {
            // Must run before each change to b; like copyOnWrite, it copies shallowly, so frozen
            // lists stay shared.
            if (isBuilt) {
                M copy = b.newMutableInstance();
                GeneratedMessage.copyFields(b, copy);
                b = copy;
                isBuilt = false;
            }
        }

        public M buildPartial() {
            if (!isBuilt) {
                GeneratedMessage.makeFieldsImmutable(b);
                // Unlike the builder in GeneratedMessage, this one also freezes the unknown field
                // store.
                b.unknownFields.makeImmutable();
                isBuilt = true;
            }
            return b;
        }

        public M build() {
            // No initialization check is made; build and buildPartial return the same object.
            return buildPartial();
        }

        @Override
        public MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    public static class GeneratedBuilder<M extends GeneratedMessageLite<M, B>, B extends GeneratedBuilder<M, B>>
            extends Builder<M, B> {
        public GeneratedBuilder(M defaultInstance) {
            super(defaultInstance);
        }
    }

    public static class DefaultInstanceBasedParser<T> extends GeneratedMessage.DefaultParser<T> {
        public DefaultInstanceBasedParser(T defaultInstance) {
            super(defaultInstance);
        }
    }

    public static class LiteParser<T> extends GeneratedMessage.DefaultParser<T> {
        public LiteParser(T defaultInstance) {
            super(defaultInstance);
        }
    }

    /**
     * Takes every constant from MessageMethod, so MethodToInvoke.NEW_BUILDER is 5.
     */
    public static final class MethodToInvoke extends GeneratedMessage.MessageMethod {
        private MethodToInvoke() {
        }
    }

    /** The two syntaxes of a message info. */
    public static final class DispatchType {
        /**
         * These are the same numbers as GeneratedMessage.SyntaxKind.
         */
        public static final int PROTO2 = 1;
        public static final int PROTO3 = 2;

        private DispatchType() {
        }
    }
}
