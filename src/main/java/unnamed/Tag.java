/*
 * Kept at runtime so the tag's value can be read by reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One tag, one of those Tags holds.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
    String value();
}
