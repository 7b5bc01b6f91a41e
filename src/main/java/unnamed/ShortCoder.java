/*
 * Serializer for Short values: "-5" deserializes to -5, while "40000" is out of range and throws
 * NumberFormatException.
 */
package unnamed;

/**
 * Round-trips a Short as text; text that is not one throws.
 */
public class ShortCoder implements Serializer<Short> {
    @Override
    public String serialize(Short value) {
        return value.toString();
    }

    @Override
    public Short deserialize(String value) {
        return Short.valueOf(value);
    }
}
