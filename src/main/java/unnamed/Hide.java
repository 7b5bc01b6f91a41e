package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an internal class of the bundled ads SDK, hidden from its public API.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Hide {
}
