// Stand-in for the AWS Mobile Client's com.amazonaws.mobile.client.results.Tokens: the tokens of a signed-in user.
package com.amazonaws.mobile.client.results;

public class Tokens {
    private final Token idToken;

    public Tokens(Token idToken) {
        this.idToken = idToken;
    }

    /**
     * The ID token.
     */
    public Token getIdToken() {
        return idToken;
    }
}
