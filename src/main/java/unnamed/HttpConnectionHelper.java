/*
 * Network helper for the measurement component: it checks connectivity, opens HTTP connections
 * with fixed settings and reads a connection's whole response body into a byte array. Below API
 * level 19 the constructor creates a CompatSslSocketFactory, which openConnection installs on
 * HTTPS connections; on newer levels the field stays null and the platform default factory is
 * kept. readBytes ignores its helper argument and delegates to readFully.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.android.gms.common.util.VisibleForTesting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpConnectionHelper extends MeasurementComponent implements NetworkProvider {

  public final SSLSocketFactory sslSocketFactory;

  public HttpConnectionHelper(
      ComponentHost host) {
    super(host);
    if (Build.VERSION.SDK_INT < 19) {
      this.sslSocketFactory = new CompatSslSocketFactory();
    } else {
      this.sslSocketFactory = null;
    }
  }

  public static byte[] readBytes(HttpConnectionHelper httpConnectionHelper,
      HttpURLConnection httpURLConnection) throws IOException {
    return readFully(httpURLConnection);
  }

  /**
   * checkInitialized runs first; a SecurityException from getActiveNetworkInfo, as thrown when the
   * network-state permission is missing, is swallowed and reported as no network.
   */
  public final boolean isNetworkAvailable() {
    checkInitialized();

    ConnectivityManager connectivityManager =
        (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo networkInfo = null;
    try {
      networkInfo = connectivityManager.getActiveNetworkInfo();
    } catch (SecurityException ignored) {
    }

    return networkInfo != null && networkInfo.isConnected();
  }

  @VisibleForTesting
  public final HttpURLConnection openConnection(URL url) throws IOException {
    // A connection that is not an HttpURLConnection, for example from a file URL, falls through to
    // the IOException below.
    URLConnection connection = url.openConnection();

    if (connection instanceof HttpURLConnection) {
      if (sslSocketFactory != null) {
        SSLSocketFactory sslSocketFactory = this.sslSocketFactory;
        if (connection instanceof HttpsURLConnection) {
          ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        }
      }
      HttpURLConnection urlConnection = (HttpURLConnection) connection;
      urlConnection.setDefaultUseCaches(false);
      // Timeouts are in milliseconds, 60 s to connect and 61 s to read; redirects are not
      // followed, so a 3xx reply reaches the caller unchanged.
      urlConnection.setConnectTimeout(60000);
      urlConnection.setReadTimeout(61000);
      urlConnection.setInstanceFollowRedirects(false);
      urlConnection.setDoInput(true);
      return urlConnection;
    }

    throw new IOException("Failed to obtain HTTP connection");
  }

  @Override public final boolean shouldCache() {
    return false;
  }

  /**
   * Copies the stream in 1024-byte chunks until read returns -1 at end of stream and returns the
   * gathered bytes; the input stream is closed in finally even when reading throws.
   */
  public static byte[] readFully(HttpURLConnection urlConnection) throws IOException {
    InputStream inputStream = null;
    ByteArrayOutputStream outputStream = null;
    try {
      outputStream = new ByteArrayOutputStream();
      inputStream = urlConnection.getInputStream();
      byte[] buffer = new byte[1024];

      for (int count = inputStream.read(buffer); count > 0;
           count = inputStream.read(buffer)) {
        outputStream.write(buffer, 0, count);
      }
      return outputStream.toByteArray();
    } finally {
      if (inputStream != null) {
        inputStream.close();
      }
    }
  }
}
