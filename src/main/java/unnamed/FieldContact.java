/*
 * Wraps one reflected field together with the annotation it was found by. Name, type, declaring
 * class and other annotations are read from the Field, while get and set read or write its value
 * on a given object, first opening access to fields that are not public.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * An annotated field of a class.
 */
public class FieldContact implements MemberContact {
    public final Field field;
    public final Annotation annotation;
    public final Annotation[] annotations;

    public FieldContact(Field field, Annotation annotation) {
        this.field = field;
        this.annotation = annotation;
        // Read once here; the annotation given to the constructor is kept apart from this array.
        this.annotations = field.getDeclaredAnnotations();
    }

    @Override
    public Annotation getAnnotation() {
        return annotation;
    }

    @Override
    public <T extends Annotation> T getAnnotation(Class<T> type) {
        return field.getAnnotation(type);
    }

    @Override
    public String getName() {
        return field.getName();
    }

    @Override
    public Class getType() {
        return field.getType();
    }

    @Override
    public Class getDeclaringClass() {
        return field.getDeclaringClass();
    }

    public Object get(Object source) throws Exception {
        // setAccessible lets get and set reach private fields; once set, the flag stays on this
        // Field for later calls.
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        return field.get(source);
    }

    public void set(Object source, Object value) throws Exception {
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        // A value of the wrong type makes Field.set throw IllegalArgumentException, which is
        // passed on to the caller.
        field.set(source, value);
    }

    @Override
    public String toString() {
        return String.format("field '%s' %s", getName(), field);
    }
}
