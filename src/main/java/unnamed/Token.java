/*
 * An immutable pair of a token value and its receipt time; only the value has a getter.
 */
package unnamed;

/**
 * A push token: its value and when it was received.
 */
public class Token {
    public final String value;
    public final long receivedAt;

    public Token(String value, long receivedAt) {
        this.value = value;
        this.receivedAt = receivedAt;
    }

    public String getValue() {
        return value;
    }
}
