/*
 * serialize throws NullPointerException on null; deserialize also accepts a leading sign, so "+7"
 * and "-7" both read.
 */
package unnamed;

/**
 * Round-trips a Integer as text; text that is not one throws.
 */
public class IntCoder implements Serializer<Integer> {
    @Override
    public String serialize(Integer value) {
        return value.toString();
    }

    @Override
    public Integer deserialize(String value) {
        return Integer.valueOf(value);
    }
}
