/*
 * Declares one generic lookup that returns the annotation of the requested type, already typed to
 * that class.
 */
package unnamed;

import java.lang.annotation.Annotation;

public interface AnnotationLookup {
    <T extends Annotation> T getAnnotation(Class<T> cls);
}
