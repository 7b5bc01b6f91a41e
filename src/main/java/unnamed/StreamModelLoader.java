package unnamed;

import android.content.Context;

import java.io.InputStream;

/**
 * A {@link ModelLoader} that loads {@link InputStream}s for
 * {@link ImageUrl} models using an {@link HttpClient}.
 */
public class StreamModelLoader implements ModelLoader<ImageUrl, InputStream> {

  public static class Factory implements ModelLoaderFactory<ImageUrl,
                                                         InputStream> {
    public static volatile HttpClient sharedClient;
    /**
     * Every loader built by this factory receives this same client.
     */
    public HttpClient client;

    /**
     * Contructor for a new Factory that runs requests using a static singleton client.
     */
    public Factory () {
      this (getSharedClient ());
    }

    /**
     * Lazily creates the shared client, so that only a single instance is created.
     */
    public static HttpClient getSharedClient () {
      // This is double-checked locking. Because sharedClient is volatile, the unsynchronized read
      // sees a fully constructed client. The lock keeps two threads from each creating one.
      if (sharedClient == null) {
        synchronized (Factory.class) {
          if (sharedClient == null) {
            sharedClient = new HttpClient ();
          }
        }
      }
      return sharedClient;
    }

    /**
     * Constructor for a new Factory that runs requests using a given client.
     *
     * @param client the client passed to the created loaders
     */
    public Factory (HttpClient client) {
      this.client = client;
    }

    @Override
    public ModelLoader<ImageUrl, InputStream> build (Context context, GenericLoaderFactory multiFactory) {
      // Each build call returns a new loader, but all of them share the factory's client.
      return new StreamModelLoader (client);
    }

    @Override
    public void teardown () {
      // Nothing to release.
    }
  }

  public final HttpClient client;

  public StreamModelLoader (HttpClient client) {
    this.client = client;
  }

  @Override
  public DataFetcher<InputStream> a (ImageUrl model, int width, int height) {
    return new HttpStreamFetcher (client, model);
  }

}
