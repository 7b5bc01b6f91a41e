/*
 * Looks up the SystemProperties class and its get method by reflection on every call.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (android.os.SystemProperties, reached by reflection).
 */
public class SystemPropertyReader {
    /** The value of the property, "" when it is not set, or null when properties can't be read. */
    public String get(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            // Any failure, such as the class not being found or access being refused, yields null.
            return null;
        }
    }
}
