/*
 * Wraps another AnnotatedTypeInfo and reports a fixed Class as its type. Annotation lookups and
 * toString go straight to the wrapped object, so only the reported type differs from the delegate.
 */
package unnamed;

import java.lang.annotation.Annotation;

public class AnnotatedTypeWrapper implements AnnotatedTypeInfo {

    public final AnnotatedTypeInfo delegate;
    public final Class type;

    public AnnotatedTypeWrapper(AnnotatedTypeInfo delegate, Class clazz) {
        this.type = clazz;
        this.delegate = delegate;
    }

    @Override
    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        return delegate.getAnnotation(annotationType);
    }

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

}
