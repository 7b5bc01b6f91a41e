/*
 * Declares encryption of plaintext bound to associated data, failing with
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface Aead
{
	byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
