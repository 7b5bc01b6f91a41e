/*
 * Holds the reflective machinery that generated messages share: a registry of default instances,
 * the dispatch of method constants through dynamicMethod, list copies sized for growth, and
 * field-by-field copy, freeze, merge, equality and hash over a message's class and its
 * superclasses. A builder keeps a working instance and calls copyOnWrite before each change, so
 * that a message already returned by build stays as it was.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of generated lite messages. A message answers the seven method constants through
 * dynamicMethod (or dispatch); builders copy a message on their first change after build.
 */
public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B extends GeneratedMessage.GeneratedBuilder<M, B>>
        implements MessageOrBuilder, OperationTarget {
    /**
     * Keyed by message class; a later registration for the same class replaces the earlier default
     * instance.
     */
    public static final Map<Class<?>, Object> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static <T> void registerDefaultInstance(Class<T> messageClass, T defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    /** Answers one of the MessageMethod constants; generated messages override this or dispatch. */
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Generated messages override either this method or dispatch; perform, createBuilder and
        // newMutableInstance all go through here.
        return dispatch(method, arg0, arg1);
    }

    public Object dispatch(int method, Object arg0, Object arg1) {
        // Without an override, every method constant ends in UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object perform(int operation, Object arg0, Object arg1) {
        // The OperationTarget entry point. It is final, so message behaviour can change only
        // through dynamicMethod or dispatch.
        return dynamicMethod(operation, arg0, arg1);
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        // Asks for method 5; the cast relies on the subclass answering with a builder of type B.
        return (B) dynamicMethod(MessageMethod.NEW_BUILDER, null, null);
    }

    @SuppressWarnings("unchecked")
    public final M newMutableInstance() {
        // Builders use this for a fresh working instance, and copyOnWrite uses it for the target
        // of a copy.
        return (M) dynamicMethod(MessageMethod.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** The layout a generated message hands in: its default instance, info string and objects. */
    public static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        return new RawInfo(defaultInstance, info, objects);
    }

    public static <E> ValueBuilder<E> emptyProtobufList() {
        return ProtoArrayList.emptyList();
    }

    public static ProtoLongList emptyLongList() {
        return LongArrayList.emptyList();
    }

    /** A mutable copy with room to grow: twice the size, at least 10. */
    @SuppressWarnings("unchecked")
    public static <E> ValueBuilder<E> copyList(ValueBuilder<E> list) {
        // Only an empty list gets 10; size 3 gives 6, and size 4 gives 8.
        int size = list.size();
        return (ValueBuilder<E>) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static LongList copyLongList(LongList list) {
        int size = list.size();
        return (LongList) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static ProtoLongList mutableCopy(ProtoLongList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** Copies every instance field of from into to (both of the same message class). */
    public static void copyFields(Object from, Object to) {
        // Walks from the runtime class up to, but not including, Object, so inherited fields are
        // copied too. Static fields are skipped because they belong to the class, not the message.
        for (Class<?> c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // Only references are copied, so lists, maps and nested messages end up shared
                    // by both objects.
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Freezes the repeated fields of a message that is handed out as built. */
    public static void makeFieldsImmutable(Object message) {
        // Only fields that hold a MutableList are frozen; maps, nested messages and other values
        // stay as they are.
        for (Class<?> c = message.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(message);
                    if (value instanceof MutableList) {
                        ((MutableList<?>) value).makeImmutable();
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Merges from into into: set fields of from (those that differ from defaults) replace into's,
     * repeated fields and maps are appended, unknown fields are concatenated.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void mergeFields(Object into, Object from, Object defaults) {
        // Fields are taken from the class hierarchy of from and are also read on into and
        // defaults, so all three must be of that class or reflection throws
        // IllegalArgumentException.
        for (Class<?> c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(from);
                    Object current = field.get(into);
                    if (value instanceof MutableList) {
                        MutableList list = (MutableList) value;
                        if (!list.isEmpty()) {
                            MutableList target = (MutableList) current;
                            // A frozen list, such as one left by a build, is replaced by a mutable
                            // copy large enough for both; for example, 2 items plus 3 gives
                            // capacity 5. The copy is written back below.
                            if (!target.isMutable()) {
                                target = target.mutableCopyWithCapacity(target.size() + list.size());
                            }
                            target.addAll(list);
                            field.set(into, target);
                        }
                    } else if (value instanceof Map) {
                        // Map entries are put into into's own map in place; on a shared key, the
                        // value from from wins.
                        if (!((Map) value).isEmpty()) {
                            ((Map) current).putAll((Map) value);
                        }
                    } else if (value instanceof UnknownFields) {
                        if (!value.equals(UnknownFields.c())) {
                            // The unknown fields of into go first and those of from second in the
                            // call to UnknownFields.a.
                            field.set(into, UnknownFields.a((UnknownFields) current, (UnknownFields) value));
                        }
                    } else if (!java.util.Objects.equals(value, field.get(defaults))) {
                        field.set(into, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Whether two messages of one class hold equal values in every field. */
    public static boolean fieldsEqual(Object a, Object b) {
        for (Class<?> c = a.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // deepEquals compares array fields by content, and the walk stops at the first
                    // field that differs. b must be of a's class, or reading its field throws.
                    if (!java.util.Objects.deepEquals(field.get(a), field.get(b))) {
                        return false;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return true;
    }

    public static int fieldsHashCode(Object message) {
        // Starting from the class hash makes messages of different classes with equal fields
        // usually hash differently.
        int hash = message.getClass().hashCode();
        for (Class<?> c = message.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // The deepHashCode of a one-element array is 31 plus the value's deep hash, or
                    // 31 for null; for example, with hash 10 and a field hashing to 5, hash
                    // becomes 10*53 + 36 = 566. The same field walk and deep semantics as
                    // fieldsEqual keep equal messages at equal hashes.
                    hash = hash * 53 + java.util.Arrays.deepHashCode(new Object[] {field.get(message)});
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return hash;
    }

    /**
     * Builder of a generated message: changes go to instance, which is copied first when it was
     * already handed out by build.
     */
    public static class GeneratedBuilder<M extends GeneratedMessage<M, B>, B extends GeneratedBuilder<M, B>>
            implements MessageOrBuilder, Cloneable {
        public final M defaultInstance;
        public M instance;
        /**
         * True once buildPartial has frozen and returned instance; copyOnWrite clears it.
         */
        public boolean isBuilt;

        public GeneratedBuilder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            // The working instance starts as a fresh instance, never the default itself, so
            // changes cannot reach the shared default.
            this.instance = defaultInstance.newMutableInstance();
        }

        /**
         * Must run before each change to instance. The copy is shallow, so the lists it shares
         * with the built message stay frozen; a list change must first make a mutable copy, as
         * mergeFields does.
         */
        public final void copyOnWrite() {
            if (isBuilt) {
                M copy = instance.newMutableInstance();
                copyFields(instance, copy);
                instance = copy;
                isBuilt = false;
            }
        }

        /**
         * Building again without a change returns the same object and does not freeze again. No
         * initialization check is made.
         */
        public M buildPartial() {
            if (!isBuilt) {
                makeFieldsImmutable(instance);
                isBuilt = true;
            }
            return instance;
        }

        public M build() {
            return buildPartial();
        }
    }

    /** Parses messages of the type of its default instance. */
    public static class DefaultParser<T> implements Parser<T> {
        public final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** A message that can carry extensions, kept in zzc. */
    public abstract static class ExtendableMessage<M extends ExtendableMessage<M, B>, B extends GeneratedBuilder<M, B>>
            extends GeneratedMessage<M, B> {
        /**
         * Starts as FieldSet.emptySet() and may be frozen, so changes go through k rather than
         * through this field directly.
         */
        public FieldSet<ExtensionDescriptor> zzc = FieldSet.emptySet();

        /** The extensions, copied first if they are frozen. */
        public final FieldSet<ExtensionDescriptor> k() {
            // A frozen set is swapped for its clone before it is returned, which leaves the frozen
            // one unchanged for anything else that holds it.
            if (zzc.isImmutable()) {
                zzc = zzc.clone();
            }
            return zzc;
        }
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
            // Orders by extension number, so 3 comes before 5; Integer.compare avoids the overflow
            // that subtraction could give for numbers far apart.
            return Integer.compare(number, other.number);
        }
    }

    /** The seven method constants a generated message answers. */
    public static class MessageMethod {
        /**
         * Numbered 1 to 7; these numbers are what dynamicMethod receives, so they must match what
         * generated messages test for.
         */
        public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
        public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
        public static final int BUILD_MESSAGE_INFO = 3;
        public static final int NEW_MUTABLE_INSTANCE = 4;
        public static final int NEW_BUILDER = 5;
        public static final int GET_DEFAULT_INSTANCE = 6;
        public static final int GET_PARSER = 7;

        /**
         * Protected so that MethodToInvoke can extend this class and expose the same constants
         * under its own name.
         */
        protected MessageMethod() {
        }

        public static int[] values() {
            return new int[] {
                GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO,
                NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
            };
        }
    }

    /** The two syntaxes a message info names: i is proto2, j is proto3. */
    public static final class SyntaxKind {
        /**
         * These are the same numbers as PROTO2 and PROTO3 in GeneratedMessageLite.DispatchType.
         */
        public static final int i = 1;
        public static final int j = 2;

        private SyntaxKind() {
        }
    }

    /** The layout of a generated message as its code hands it in. */
    public static final class RawInfo {
        public final Object defaultInstance;
        public final String info;
        public final Object[] objects;

        public RawInfo(Object defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }
}
