package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The List can be used to list alternative names for a method. This is a scalar value as it
 * provides meta-data for the method with which it is associated.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodAlias {

    /**
     * This is used to list alternative names for a method.
     *
     * @return this returns an array of alternative names for the method
     */
    String[] value();
}
