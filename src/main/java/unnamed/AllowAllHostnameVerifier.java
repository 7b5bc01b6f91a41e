/*
 * Answers each hostname check by passing the hostname and TLS session to the platform's current
 * default HostnameVerifier and returning its verdict unchanged.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier
{
    @Override
    public boolean verify(final String hostname, final SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
