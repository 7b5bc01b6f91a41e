/*
 * Adds to the annotation lookup the Class that the annotations belong to.
 */
package unnamed;

/**
 * A type with the annotations that came with it.
 */
public interface AnnotatedTypeInfo extends AnnotationLookup {
    Class getType();
}
