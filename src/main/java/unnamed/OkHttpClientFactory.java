/*
 * A lazily created single instance owns one OkHttpClient, and every builder handed out is derived
 * from it through newBuilder, so clients built from them share its connection pool and keep its
 * User-Agent interceptor. newBuilder, createBuilder and createPlainBuilder return the same kind of
 * builder. The two-argument createBuilder adds a PinningHostnameVerifier over the platform's
 * default X509 trust manager. The first call of any builder method creates the instance.
 */
package unnamed;

import java.security.KeyStore;
import java.security.GeneralSecurityException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Builds the app's HTTP clients. They share one connection pool and send the app's user agent; the
 * full builder also checks the server's certificate chain and host name and reports failures.
 */
public final class OkHttpClientFactory {
    /**
     * Read once when the class loads; the interceptor reads this field on every request, so
     * assigning it later changes the header of later requests.
     */
    public static String userAgent = System.getProperty("http.agent", "Android");

    public static OkHttpClientFactory instance;

    public final OkHttpClient client;

    public OkHttpClientFactory() {
        // As a network interceptor it sees the request as it goes on the wire, and header()
        // replaces any User-Agent the caller set.
        this.client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> chain.proceed(
                        chain.request().newBuilder().header("User-Agent", userAgent).build()))
                .build();
    }

    /**
     * Synchronized so that two threads making the first call don't each create a client.
     */
    public static synchronized OkHttpClientFactory getInstance() {
        if (instance == null) {
            instance = new OkHttpClientFactory();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * A builder of a client that shares the app client's pool and settings.
     */
    public static OkHttpClient.Builder newBuilder() {
        return getInstance().getClient().newBuilder();
    }

    public static OkHttpClient.Builder createBuilder() {
        return newBuilder();
    }

    public static OkHttpClient.Builder createPlainBuilder() {
        return newBuilder();
    }

    /**
     * A builder whose clients verify the server with PinningHostnameVerifier, which logs a rejected
     * chain to crashContext and reports it to warningTracker.
     */
    public static OkHttpClient.Builder createBuilder(DebugInfoReport crashContext, GtmWarningReporter warningTracker) {
        return newBuilder().hostnameVerifier(new PinningHostnameVerifier(defaultTrustManager(), crashContext, warningTracker));
    }

    public static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager among those returned is the one used.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("No X509TrustManager");
        } catch (GeneralSecurityException e) {
            // The checked exception is wrapped, so callers get an unchecked IllegalStateException
            // both when the algorithm fails and when no X509 manager exists.
            throw new IllegalStateException(e);
        }
    }
}
