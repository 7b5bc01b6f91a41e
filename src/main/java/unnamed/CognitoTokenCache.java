/*
 * Holds one JWT and its expiry, taken from the token's own exp claim when storeToken is called.
 * getToken drops the token once the clock reaches that expiry, so callers then get null. Every
 * method is synchronized on the cache, so storing, reading and clearing never interleave.
 */
package unnamed;

import android.util.Base64;

import com.amazonaws.mobile.client.results.Token;

import org.json.JSONObject;

/**
 * Keeps the JWT token of the signed-in user until the expiry that the token itself states.
 */
public class CognitoTokenCache {

    private String token;
    private long expiresAtMillis;

    public synchronized void storeToken(Token newToken) {
        token = newToken != null ? newToken.getTokenString() : null;
        // The expiry is read once, here; a null token or one without a token string leaves the
        // cache empty.
        expiresAtMillis = token != null ? readExpiry(token) : 0L;
    }

    /**
     * Null when no token is kept or the kept one has expired.
     */
    public synchronized String getToken() {
        // Expiry is checked lazily on each read, not by a timer.
        if (token != null && System.currentTimeMillis() >= expiresAtMillis) {
            clear();
        }
        return token;
    }

    public synchronized void clear() {
        token = null;
        expiresAtMillis = 0L;
    }

    /**
     * The "exp" claim (seconds) of the token's payload; a token that can't be read counts as
     * expired.
     */
    private static long readExpiry(String jwt) {
        // A JWT is header.payload.signature; only the payload part is decoded.
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            return 0L;
        }
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8");
            // exp is in seconds, so exp 100 becomes 100000 ms; a missing exp gives 0, which
            // getToken treats as already expired.
            return new JSONObject(payload).optLong("exp", 0L) * 1000L;
        } catch (Exception e) {
            return 0L;
        }
    }
}
