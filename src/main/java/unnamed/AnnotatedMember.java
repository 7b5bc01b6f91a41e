/*
 * Adds the member's main annotation and its name to the annotation lookup.
 */
package unnamed;

import java.lang.annotation.Annotation;

/**
 * A member with its main annotation, the lookup of its other annotations, and its name.
 */
public interface AnnotatedMember extends AnnotationLookup {
    Annotation getAnnotation();

    String getName();
}
