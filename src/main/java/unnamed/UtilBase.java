package unnamed;

/**
 * Base of the static helper classes (see NullSafeEquals).
 */
public class UtilBase {
}
