/*
 * Contract that creates a Serializer for a requested class and may throw any exception.
 */
package unnamed;

public interface ServiceLocator {
    Serializer createService(Class type) throws Exception;
}
