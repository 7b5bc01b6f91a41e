package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * A key of a cached resource; equal keys name the same resource.
 */
public interface CacheKey {

    /**
     * Adds what identifies this key to the digest of a disk cache name.
     */
    void a(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
