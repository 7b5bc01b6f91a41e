/*
 * An annotation, kept at runtime, that gives an XML element name to a type.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the XML element of a class; empty takes the class's own name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NameAnnotation {
    /**
     * Only types can carry it, and reflection reads it at runtime.
     */
    String name() default "";
}
