package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A declarative annotation that can be attached to API parameters
 * to declare how their values are encoded.
 */
@Documented
@Target(value = {ElementType.PARAMETER})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface EncodingParam {
  /**
   * Declares the encoding of the parameter value.
   */
  String encoding() default "binary";
}
