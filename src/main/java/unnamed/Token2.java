/*
 * Adds nothing to Token and only gives the type its own name.
 */
package unnamed;

/**
 * A push token as the token refresh reports it; see Token.
 */
public class Token2 extends Token {
    public Token2(String value, long receivedAt) {
        super(value, receivedAt);
    }
}
