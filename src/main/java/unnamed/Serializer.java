/*
 * Two-way conversion between a value of type T and a string, where both directions may throw any
 * Exception.
 */
package unnamed;

public interface Serializer<T> {

    String serialize(T t) throws Exception;

    T deserialize(String serialized) throws Exception;

}
