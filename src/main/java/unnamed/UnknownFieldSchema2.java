/*
 * Adapts the UnknownFieldSchema operations to DispatchType messages that hold an UnknownFields
 * object in their unknownFields field. Each override casts its arguments and forwards either to
 * that field or to UnknownFields methods.
 */
package unnamed;

import java.io.IOException;

/**
 * Unknown-field operations for messages that keep their unknown fields in an
 * {@link UnknownFields} instance.
 */
public final class UnknownFieldSchema2 extends UnknownFieldSchema {

    /**
     * The argument is cast straight to UnknownFields, so callers pass the fields object, not the
     * message.
     */
    @Override
    public final int d(Object message) {
        return ((UnknownFields) message).d();
    }

    @Override
    public final int b(Object message) {
        return ((UnknownFields) message).b();
    }

    @Override
    public final Object c(Object message) {
        return ((DispatchType) message).unknownFields;
    }

    @Override
    public final void a(Object message, Object fields) {
        ((DispatchType) message).unknownFields = (UnknownFields)fields;
    }

    /**
     * Returns myFields unchanged when otherFields equals UnknownFields.c(); otherwise, the result
     * comes from UnknownFields.a applied to both.
     */
    @Override
    public final Object b(Object myFields, Object otherFields) {
        if (((UnknownFields)otherFields).equals(UnknownFields.c())) {
            return myFields;
        }
        return UnknownFields.a((UnknownFields)myFields, (UnknownFields)otherFields);
    }

    @Override
    public final void a(Object message, Writer writer) throws IOException {
        ((UnknownFields) message).b(writer);
    }

    @Override
    public final void b(Object message, Writer writer) throws IOException {
        ((UnknownFields) message).a(writer);
    }

    @Override
    public final void a(Object message) {
        ((DispatchType) message).unknownFields.a();
    }
}
