/*
 * Exposes named values as a map from name to value.
 */
package unnamed;

import java.util.Map;

/**
 * Values by name.
 */
public interface ValueRegistry {
    Map<String, Object> values();
}
