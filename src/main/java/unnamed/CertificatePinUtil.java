/*
 * Delegates to OkHttp's CertificatePinner.pin, so the format matches the pins that
 * CertificatePinner checks against.
 */
package unnamed;

import java.security.cert.Certificate;

import okhttp3.CertificatePinner;

/**
 * The pin of a certificate, "sha256/" followed by the Base64 SHA-256 hash of its public key.
 */
public final class CertificatePinUtil {

    private CertificatePinUtil() {
    }

    public static String pin(Certificate certificate) {
        return CertificatePinner.pin(certificate);
    }
}
