/*
 * Parses serialized keyset bytes into a Keyset, rejects it if any key's data reports
 * UNKNOWN_KEYMATERIAL, SYMMETRIC or ASYMMETRIC_PRIVATE, and otherwise wraps it in a KeysetHandle.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaxi;
import com.google.android.gms.internal.ads.zzbbu;

import java.security.GeneralSecurityException;

public final class PublicKeysetReader {
    // Rejects keysets that contain secret key material
    @Deprecated
    public static final KeysetHandle readPublicKeyset(byte[] con) throws GeneralSecurityException {
        try {
            Keyset keyset = Keyset.parseFrom(con);
            for (Keyset.Key key : keyset.getKeyList()) {
                if ((key.getKeyData().k() == zzaxi.zzb.UNKNOWN_KEYMATERIAL)
                        || (key.getKeyData().k() == zzaxi.zzb.SYMMETRIC)
                        || (key.getKeyData().k() == zzaxi.zzb.ASYMMETRIC_PRIVATE)) {
                    throw new GeneralSecurityException("keyset contains secret key material");
                }
            }
            return KeysetHandle.fromKeyset(keyset);
        } catch (zzbbu e) {
            // A zzbbu raised anywhere in the try block is rethrown as GeneralSecurityException, so
            // callers handle a single checked exception type.
            throw new GeneralSecurityException("invalid keyset");
        }
    }
}
