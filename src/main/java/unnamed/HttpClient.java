package unnamed;

import okhttp3.OkHttpClient;

/**
 * The HTTP client that image downloads share.
 */
public class HttpClient extends OkHttpClient {
}
