/*
 * Wraps a TLS socket factory so that every socket it makes has all of the platform's TLS protocol
 * versions turned on. The constructor picks the delegate once. Each createSocket overload gets its
 * socket from the delegate and passes it through enable before returning it, and the cipher suite
 * lists are the delegate's own.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * For old platforms: the default TLS socket factory with every TLS protocol the platform supports
 * turned on.
 */
public final class CompatSslSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;

    public CompatSslSocketFactory() {
        // SSLContext.init with three nulls uses the platform's default key managers, trust
        // managers and random source.
        SSLSocketFactory factory;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            factory = context.getSocketFactory();
        } catch (Exception e) {
            // A failure while building the context falls back to the platform's default factory,
            // so it does not fail the constructor.
            factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        this.delegate = factory;
    }

    private Socket enable(Socket socket) {
        // Sockets that are not SSL sockets are returned untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> protocols = new ArrayList<String>();
            for (String protocol : sslSocket.getSupportedProtocols()) {
                // Keeps every supported protocol whose name starts with TLS, such as TLSv1.2, and
                // leaves out names such as SSLv3; this list replaces the enabled list.
                if (protocol.startsWith("TLS")) {
                    protocols.add(protocol);
                }
            }
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // This layered form wraps an already connected socket, and autoClose decides whether
        // closing the TLS socket also closes that one.
        return enable(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enable(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enable(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enable(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enable(delegate.createSocket(address, port, localAddress, localPort));
    }
}
