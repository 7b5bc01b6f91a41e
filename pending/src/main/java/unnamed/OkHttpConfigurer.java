package unnamed;

/**
 * Implemented by the Application: gets each HTTP client builder before the client is built, to
 * add the app's own configuration.
 */
public interface OkHttpConfigurer {
    void configureClient(Uic.a clientBuilder);
}
