package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * The TLS platform the HTTP client configures its sockets through: OkHttp's platform, with the
 * TLS extensions set up without a checked failure.
 */
public class PlatformBase extends okhttp3.internal.platform.Platform {

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        try {
            super.configureTlsExtensions(sslSocket, hostname, protocols);
        } catch (IOException e) {
            throw new IllegalStateException("Could not set up TLS extensions", e);
        }
    }
}
