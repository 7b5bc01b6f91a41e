/*
 * Writes the value with toString and reads it with Byte.valueOf, which accepts decimal text from
 * -128 to 127; serializing null throws NullPointerException.
 */
package unnamed;

/**
 * Round-trips a Byte as text; text that is not one throws.
 */
public class ByteCoder implements Serializer<Byte> {
    @Override
    public String serialize(Byte value) {
        return value.toString();
    }

    @Override
    public Byte deserialize(String value) {
        return Byte.valueOf(value);
    }
}
