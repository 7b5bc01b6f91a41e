/*
 * Converts a Double to text with toString and back with Double.valueOf; a null value throws in
 * serialize.
 */
package unnamed;

/**
 * Round-trips a Double as text; text that is not one throws.
 */
public class DoubleCoder implements Serializer<Double> {
    @Override
    public String serialize(Double value) {
        return value.toString();
    }

    @Override
    public Double deserialize(String value) {
        return Double.valueOf(value);
    }
}
