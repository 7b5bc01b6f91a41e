package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class of the bundled ads SDK that code shrinking must keep.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Keep2 {
}
