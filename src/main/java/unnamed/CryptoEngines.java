/*
 * Central point for creating ciphers, so all code gets them through one shared CipherEngine that
 * delegates to Cipher.getInstance.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Where the crypto code gets its engines from.
 */
public final class CryptoEngines {
    public static final CipherEngine CIPHER = new CipherEngine();

    private CryptoEngines() {
    }

    /** Makes ciphers by transformation name. */
    public static final class CipherEngine {
        public final Cipher getInstance(String transformation) throws GeneralSecurityException {
            // Each call returns a new Cipher; an unknown transformation throws a
            // GeneralSecurityException subtype to the caller.
            return Cipher.getInstance(transformation);
        }
    }
}
