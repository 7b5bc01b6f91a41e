package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an API that is kept, whether or not the app itself calls it.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RetainedApi {
}
