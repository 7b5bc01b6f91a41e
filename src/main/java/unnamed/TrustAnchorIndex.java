/*
 * A one-method lookup; how an issuer is matched to the certificate is left to the implementations.
 */
package unnamed;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that signed the given one, or null.
 */
public interface TrustAnchorIndex {
    X509Certificate findTrustedIssuer(X509Certificate cert);
}
