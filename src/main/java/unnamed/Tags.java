/*
 * Runtime-retained container annotation that holds several Tag annotations, readable through
 * reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tags {
  Tag[] value();
}
