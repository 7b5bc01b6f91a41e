/*
 * Converts BigDecimal to and from text with the string constructor and toString; malformed input
 * throws NumberFormatException.
 */
package unnamed;

import java.math.BigDecimal;

public class BigDecimalConverter implements ValueTransform<BigDecimal> {
    @Override
    public BigDecimal deserialize(String value) {
        return new BigDecimal(value);
    }

    @Override
    public String serialize(BigDecimal value) {
        return value.toString();
    }
}
