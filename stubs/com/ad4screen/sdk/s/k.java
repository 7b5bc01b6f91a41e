// Stand-in for the push/marketing SDK's obfuscated URL and date helper com.ad4screen.sdk.s.k.
package com.ad4screen.sdk.s;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class k {

    private k() {
    }

    /**
     * The URL with each parameter filled in: a {name} placeholder takes the value, otherwise the
     * parameter is added to the query.
     */
    @SafeVarargs
    public static String a(Context context, String url, Pair<String, ?>... params) {
        if (url == null) {
            return null;
        }
        String result = url;
        for (Pair<String, ?> param : params) {
            if (param == null || param.first == null) {
                continue;
            }
            String value = param.second == null ? "" : String.valueOf(param.second);
            String placeholder = "{" + param.first + "}";
            if (result.contains(placeholder)) {
                result = result.replace(placeholder, Uri.encode(value));
            } else {
                result = Uri.parse(result).buildUpon().appendQueryParameter(param.first, value).build().toString();
            }
        }
        return result;
    }

    /** Current time, UTC, as yyyy-MM-dd HH:mm:ss. */
    public static String b() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
