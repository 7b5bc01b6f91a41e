/*
 * Both methods take the target class and may throw any exception.
 */
package unnamed;

/**
 * Converts plain values to and from text for a scanner's converter.
 */
public interface ConversionContext {
    Object readValue(String text, Class type) throws Exception;

    String writeValue(Object value, Class type) throws Exception;
}
