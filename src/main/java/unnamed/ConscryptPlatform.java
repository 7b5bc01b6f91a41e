/*
 * TLS platform backed by the Conscrypt provider, used only when the library is on the classpath
 * and reports itself available; create returns null otherwise. For Conscrypt sockets and factories
 * it sets session tickets, hostname, ALPN and engine-socket mode directly. Other sockets fall back
 * to PlatformBase.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Protocol;

import org.conscrypt.Conscrypt;

public class ConscryptPlatform extends PlatformBase {
    public static ConscryptPlatform create() {
        try {
            // Loading the class by name first means a missing Conscrypt library is caught as
            // ClassNotFoundException, and create returns null instead of failing.
            Class.forName("org.conscrypt.Conscrypt");
            if (!Conscrypt.isAvailable()) {
                return null;
            }
            return new ConscryptPlatform();
        } catch (ClassNotFoundException ex) {
            return null;
        }
    }

    @Override
    public void configureTlsExtensions(SSLSocket sSLSocket, String str, List<Protocol> list) {
        // Session tickets and the hostname are set only when a host is given, while the ALPN names
        // from the protocol list are set either way.
        if (Conscrypt.isConscrypt(sSLSocket)) {
            if (str != null) {
                Conscrypt.setUseSessionTickets(sSLSocket, true);
                Conscrypt.setHostname(sSLSocket, str);
            }
            Conscrypt.setApplicationProtocols(sSLSocket, PlatformBase.alpnProtocolNames(list).toArray(new String[0]));
            return;
        }
        super.configureTlsExtensions(sSLSocket, str, list);
    }

    @Override
    @Nullable
    public String getSelectedProtocol(SSLSocket sSLSocket) {
        if (Conscrypt.isConscrypt(sSLSocket)) {
            return Conscrypt.getApplicationProtocol(sSLSocket);
        }
        return super.getSelectedProtocol(sSLSocket);
    }

    @Override
    public SSLContext getSSLContext() {
        try {
            // TLSv1.3 is tried first, then plain TLS. If both fail, the first exception becomes
            // the cause of the IllegalStateException.
            return SSLContext.getInstance("TLSv1.3", getProvider());
        } catch (NoSuchAlgorithmException ex) {
            try {
                return SSLContext.getInstance("TLS", getProvider());
            } catch (NoSuchAlgorithmException ex2) {
                throw new IllegalStateException("No TLS provider", ex);
            }
        }
    }

    public final Provider getProvider() {
        // A new provider, including its trust manager, is built on every call.
        return Conscrypt.newProviderBuilder().provideTrustManager().build();
    }

    @Override
    public void configureSslSocketFactory(SSLSocketFactory sSLSocketFactory) {
        // Factories that are not Conscrypt ones are left unchanged.
        if (Conscrypt.isConscrypt(sSLSocketFactory)) {
            Conscrypt.setUseEngineSocket(sSLSocketFactory, true);
        }
    }
}
