/*
 * Encrypts with AES in GCM mode and returns one array laid out as a 12-byte IV, then the
 * ciphertext, then a 16-byte authentication tag. The IV comes from RandomBytes on each call, and
 * the cipher instance comes from CryptoEngines.CIPHER.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmCipher implements Aead {
  private static final int IV_SIZE_IN_BYTES = 12;
  private static final int TAG_SIZE_IN_BYTES = 16;

  public final SecretKey key;

  public AesGcmCipher(final byte[] key) {
    this.key = new SecretKeySpec(key, "AES");
  }

  @Override
  public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {
    // Keeps the output length within int range; for example, 100 plaintext bytes give 100 + 12 +
    // 16 = 128 output bytes.
    if (plaintext.length > Integer.MAX_VALUE - IV_SIZE_IN_BYTES - TAG_SIZE_IN_BYTES) {
      throw new GeneralSecurityException("plaintext too long");
    } 
    byte[] output = new byte[plaintext.length + IV_SIZE_IN_BYTES + TAG_SIZE_IN_BYTES];
    
    final byte[] iv = RandomBytes.generate(IV_SIZE_IN_BYTES);
    System.arraycopy(iv, 0 /* srcPos */, output, 0 /* dstPos */, IV_SIZE_IN_BYTES);
    final Cipher cipher = CryptoEngines.CIPHER.getInstance("AES/GCM/NoPadding");
    final AlgorithmParameterSpec params = new GCMParameterSpec(TAG_SIZE_IN_BYTES * 8, iv);
    cipher.init(Cipher.ENCRYPT_MODE, key, params);
    // Null associated data is authenticated as an empty array.
    cipher.updateAAD(associatedData == null ? new byte[0] : associatedData);
    // Writes the ciphertext and the tag directly after the IV, starting at offset 12.
    cipher.doFinal(plaintext, 0, plaintext.length, output, IV_SIZE_IN_BYTES);
    return output;
  }
}
