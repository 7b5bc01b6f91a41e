/*
 * decrypt never reads its argument; callers must catch GeneralSecurityException, since no call
 * returns a String.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Decryption of the encrypted values of the basic configuration. No key is held here, so no value
 * is ever decrypted: every call fails, and callers keep their defaults as they do on any
 * decryption error.
 */
public final class AesCrypto {

    public static String decrypt(String encrypted) throws GeneralSecurityException {
        throw new GeneralSecurityException("No decryption key is available");
    }
}
