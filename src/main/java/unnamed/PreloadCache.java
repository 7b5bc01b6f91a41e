/*
 * Fills a 10 MiB OkHttp disk cache under the app's cache directory by downloading queued URLs in
 * the background, and can also fetch a single URL on demand. enqueue appends to a shared pending
 * list and starts a PreloadTask only when none exists or the last one has finished. The running
 * task keeps polling that same list, so URLs added while it works are picked up without a new
 * task. The list is locked on its own monitor because the task reads it on the executor's thread
 * while enqueue writes it on the caller's.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PreloadCache {
   public PreloadCache.PreloadTask downloadTask;
   public LinkedList<String> pendingUrls = new LinkedList();
   public OkHttpClient httpClient;
   public ThreadPoolExecutor executor;

   public PreloadCache(Context context) {
      File cacheDir = new File(context.getCacheDir(), "preload");
      // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB size limit for the cache.
      Cache cache = new Cache(cacheDir, 10485760L);
      OkHttpClient.Builder builder = OkHttpClientFactory.newBuilder();
      builder.cache(cache);
      this.httpClient = builder.build();
      // One worker thread and a queue of one slot; with the executor's default policy, a
      // submission beyond that is rejected.
      this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new ArrayBlockingQueue(1));
   }

   /**
    * Blocking network call that must not run on the main thread. It returns the body stream of a
    * successful response and null otherwise; the caller must close the stream. Transport failures
    * propagate as exceptions.
    */
   public synchronized InputStream fetch(String url) throws Exception {
      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(url);
      requestBuilder.get();
      Request request = requestBuilder.build();
      Response response = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(request));
      if(response.isSuccessful()) {
         ResponseBody body = response.body();
         if(body != null) {
            return body.byteStream();
         }
      }

      return null;
   }

   public synchronized void enqueue(String url) {
      if(!TextUtils.isEmpty(url)) {
         synchronized(this.pendingUrls) {
            this.pendingUrls.add(url);
         }
         // A task that is still running will drain the URL just added, so a new task starts only
         // when none exists or the previous one is FINISHED.
         if(this.downloadTask == null || AsyncTask.Status.FINISHED == this.downloadTask.getStatus()) {
            this.downloadTask = new PreloadCache.PreloadTask(this.pendingUrls, this.httpClient);
            this.downloadTask.executeOnExecutor(this.executor, new Void[0]);
         }
      }
   }

   public synchronized void cancel(String url) {
   }

   public static class PreloadTask extends AsyncTask<Void, Void, Void> {
      public final LinkedList<String> urls;
      public final OkHttpClient client;

      public PreloadTask(LinkedList<String> urls, OkHttpClient client) {
         this.urls = urls;
         this.client = client;
      }

      // Downloads every queued URL and discards the bytes so the responses land in the disk cache.
      @Override
      public Void doInBackground(Void... params) {
         // The loop ends once pollFirst finds the list empty and returns null; an empty-string
         // entry is skipped but does not end the loop.
         String url;
         do {
            try {
               synchronized(this.urls) {
                  url = this.urls.pollFirst();
               }
            } catch (NoSuchElementException e) {
               url = null;
            }

            if(!TextUtils.isEmpty(url)) {
               Request.Builder requestBuilder = new Request.Builder();
               InputStream stream = null;
               // Each URL fails on its own: a failure is logged, the stream is still closed,
               // and the next URL is tried.
               try {
                  requestBuilder.url(url);
                  requestBuilder.get();
                  Request request = requestBuilder.build();
                  // Unlike fetch, the response status is not checked, so the body of any response
                  // is read through.
                  ResponseBody body = FirebasePerfOkHttpClient.<Response>execute(this.client.newCall(request)).body();
                  if(body != null) {
                     stream = body.byteStream();
                     byte[] buffer = new byte[4096];

                     while(stream.read(buffer) > 0) {
                        ;
                     }
                  }
               } catch (IOException | IllegalArgumentException e) {
                  Logger2.logWarning("PoorMansCache", "Unable to download " + url);
               } finally {
                  CommonUtils.closeStream(stream);
               }
            }
         } while(url != null);

         return null;
      }
   }
}
