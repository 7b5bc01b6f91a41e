package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a component class of the bundled ads SDK.
 */
@Retention(RetentionPolicy.CLASS)
public @interface AdsComponent {
}
