// Stand-in for the AWS Mobile Client's com.amazonaws.mobile.client.results.Token: one signed JWT.
package com.amazonaws.mobile.client.results;

public class Token {
    private final String tokenString;

    public Token(String tokenString) {
        this.tokenString = tokenString;
    }

    /**
     * The token's text.
     */
    public String getTokenString() {
        return tokenString;
    }
}
