/*
 * Works by mutation: the builder passed in is changed in place and nothing is returned.
 */
package unnamed;

import okhttp3.OkHttpClient;

/**
 * Implemented by the Application: gets each HTTP client builder before the client is built, to
 * add the app's own configuration.
 */
public interface OkHttpConfigurer {
    void configureClient(OkHttpClient.Builder clientBuilder);
}
