/*
 * Pre-warms a list of URLs through the URL handler and then unbinds its service. pingUrls logs
 * each URL, parses it to a Uri and calls mayLaunchUrl on it in list order; onDisconnected does
 * nothing. The errorLogger constructor argument is not kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

public final class UrlPinger implements Task2 {

   /**
    * Raw List: every element is cast to String in pingUrls, so another element type throws
    * ClassCastException.
    */
   public final List urls;
   public final UrlHandler urlHandler;
   public final Context context;

   public UrlPinger(final ErrorLogger errorLogger, final List urls, final UrlHandler urlHandler, final Context context) {
      this.urls = urls;
      this.urlHandler = urlHandler;
      this.context = context;
   }

   @Override
   public final void pingUrls() {
      final Iterator iterator = this.urls.iterator();

      while(iterator.hasNext()) {
         final String url = (String)iterator.next();
         final String urlText = String.valueOf(url);
         // The log text is "Pinging url: " followed by the URL, or the prefix alone for an empty
         // string.
         AdLog.info(urlText.length() != 0 ? "Pinging url: ".concat(urlText) : new String("Pinging url: "));
         final Uri uri = Uri.parse(url);
         this.urlHandler.mayLaunchUrl(uri, null, null);
      }

      // Runs once, after every URL in the list. The context is cast to Activity here, so it must
      // be an Activity.
      this.urlHandler.unbindService((Activity)this.context);
   }

   @Override
   public final void onDisconnected() {
   }
}
