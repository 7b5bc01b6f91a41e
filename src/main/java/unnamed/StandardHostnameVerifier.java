/*
 * Exposes OkHttp's hostname verifier as one shared constant, with a private constructor so the
 * class holds only that constant.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The standard hostname check: the host must match a name or address of the server certificate.
 */
public final class StandardHostnameVerifier {
    public static final HostnameVerifier INSTANCE = OkHostnameVerifier.INSTANCE;

    private StandardHostnameVerifier() {
    }
}
