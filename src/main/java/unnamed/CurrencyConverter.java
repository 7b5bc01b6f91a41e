/*
 * Converts a Currency to its ISO 4217 code and back; Currency.getInstance throws
 * IllegalArgumentException for an unknown code.
 */
package unnamed;

import java.util.Currency;

public class CurrencyConverter implements Serializer<Currency> {

    @Override
    public Currency deserialize(String serializedValue) {
        return Currency.getInstance(serializedValue);
    }

    @Override
    public String serialize(Currency value) {
        return value.toString();
    }
}
