package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to access the install referrer stored in the "gtm_install_referrer" preferences.
 */
@VisibleForTesting
@ShowFirstParty
public class InstallReferrerUtil {
  /**
   * Not read or written by the methods of this class.
   */
  @VisibleForTesting public static Map<String, String> cachedParams = new HashMap<>();
  public static String referrerCache;

  /**
   * Provides a single install referrer param.
   *
   * @param ctx If a persisted referrer string is found, it's cached so we only have to do this
   *     once.
   * @param param The param to return.
   */
  public static String getInstallReferrerParam(Context ctx, String param) {
    // The referrer is read from preferences only once. Later changes to the stored value are not
    // seen in this process.
    if (referrerCache == null) {
      synchronized (InstallReferrerUtil.class) {
        if (referrerCache == null) {
          SharedPreferences prefs = ctx.getSharedPreferences("gtm_install_referrer", 0);
          if (prefs != null) {
            // A missing referrer is cached as "", so later calls do not read the preferences
            // again.
            referrerCache = prefs.getString("referrer", "");
          } else {
            referrerCache = "";
          }
        }
      }
    }
    return getQueryParam(referrerCache, param);
  }

  /**
   * Parses the referrer string for the given param.
   *
   * @param referrer The referrer string.
   * @param param The param to find.
   * @return If param is null, the whole referrer or null if it is empty; otherwise the value for
   * the param, or null if it is not found.
   */
  public static String getQueryParam(String referrer, String param) {
    if (param == null) {
      if (referrer.length() > 0) {
        return referrer;
      }
      return null;
    }

    // The dummy host lets the referrer be parsed as a query string. For example,
    // "utm_source=a&utm_medium=b" with param "utm_medium" gives "b".
    Uri uri = Uri.parse("http://hostname/?" + referrer);
    return uri.getQueryParameter(param);
  }
}
