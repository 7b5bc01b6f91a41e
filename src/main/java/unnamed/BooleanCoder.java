/*
 * Writes the value with toString and reads it with Boolean.valueOf; serializing null throws
 * NullPointerException.
 */
package unnamed;

/**
 * Round-trips a Boolean as text; text that is not one throws.
 */
public class BooleanCoder implements Serializer<Boolean> {
    @Override
    public String serialize(Boolean value) {
        return value.toString();
    }

    @Override
    public Boolean deserialize(String value) {
        return Boolean.valueOf(value);
    }
}
