/*
 * Downloads one image URL on an AsyncTask worker thread, decodes it into a Bitmap and reports
 * success or failure through an A4S callback. The callbackOnWorker flag picks where the callback
 * runs. When it is true, doInBackground calls the callback directly and returns null, so
 * onPostExecute does nothing. When it is false, the bitmap or null travels back to onPostExecute,
 * which reports on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public final class BitmapDownloadTask
extends AsyncTask<String, String, Bitmap> {
    public final boolean callbackOnWorker;
    public final A4S.Callback<Bitmap> callback;

    public BitmapDownloadTask(boolean callbackOnWorker, A4S.Callback<Bitmap> callback) {
        this.callbackOnWorker = callbackOnWorker;
        this.callback = callback;
    }

    @Override
    public Bitmap doInBackground(String ... urls) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(urls[0]).openConnection());
            // Both waits are capped at 20000 ms, which is 20 seconds each.
            httpURLConnection.setConnectTimeout(20000);
            httpURLConnection.setReadTimeout(20000);
            // Requests an uncompressed body so the bytes read can be compared with Content-Length
            // below.
            httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
            httpURLConnection.setInstanceFollowRedirects(true);
            int responseCode = httpURLConnection.getResponseCode();
            int contentLength = httpURLConnection.getContentLength();
            // a 3xx response still left: follow its Location by hand
            if (responseCode / 100 == 3) {
                String location = httpURLConnection.getHeaderField("Location");
                httpURLConnection.disconnect();
                // Recurses with the Location header; a null or malformed value makes new URL
                // throw, which ends in the catch block.
                return this.doInBackground(location);
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            InputStream inputStream = httpURLConnection.getInputStream();
            for (int i = inputStream.read(); i != -1; i = inputStream.read()) {
                byteArrayOutputStream.write(i);
            }
            inputStream.close();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            // Any difference from the declared length, including a response without one where
            // getContentLength gives -1, is reported as a failure through the catch block.
            if (contentLength != bytes.length) {
                throw new SocketTimeoutException("Content-Length is not equal to final decoded bitmap bytes");
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (!this.callbackOnWorker) {
                return bitmap;
            }
            if (this.callback != null) {
                if (bitmap != null) {
                    this.callback.onResult(bitmap);
                } else {
                    this.callback.onError(0, "Can't download this bitmap");
                }
            }
        }
        catch (Exception exception) {
            // Only the worker-thread mode reports here; in the other mode the null return leads
            // onPostExecute to call onError.
            if (this.callbackOnWorker && this.callback != null) {
                this.callback.onError(0, "Can't download this bitmap");
            }
            Log.error("An error occured while downloading this image", exception);
        }
        return null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (this.callbackOnWorker) return;
        if (this.callback == null) return;
        if (bitmap != null) {
            this.callback.onResult(bitmap);
            return;
        }
        this.callback.onError(0, "Can't download this bitmap");
    }
}
