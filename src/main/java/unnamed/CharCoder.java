/*
 * Converts a Character to text and back, and rejects any text that is not exactly one character
 * long.
 */
package unnamed;

import org.simpleframework.xml.transform.InvalidFormatException;

/**
 * Round-trips a Character as a text of one character.
 */
public class CharCoder implements Serializer<Character> {
    @Override
    public String serialize(Character value) {
        return value.toString();
    }

    @Override
    public Character deserialize(String value) throws Exception {
        // Empty or longer text fails: "ab" throws InvalidFormatException rather than keeping 'a',
        // and a null text throws NullPointerException here.
        if (value.length() != 1) {
            throw new InvalidFormatException("Cannot convert '%s' to a character", value);
        }
        return value.charAt(0);
    }
}
