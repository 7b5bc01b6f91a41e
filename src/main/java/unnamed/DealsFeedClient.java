/*
 * Fetches the deal list over HTTP on the calling thread. searchDeals builds the request URL from a
 * base URL held in the default shared preferences, a language and the currency setting, runs the
 * call synchronously and maps the JSON body to Deal objects with Gson. Every failure (an
 * unsuccessful status code, a missing body or an IOException) surfaces as an
 * IllegalStateException, so a caller that catches runtime exceptions sees all of them.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.garnolor.android.common.model.Deal;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The deals of the deals service: GET deals.json with the language and the currency of the
 * settings, answered with a JSON list of deals whose keys are the field names of {@link Deal}. The
 * service's URL is the one the default preference dev_option_deals_endpoint names where it is set
 * (the local replacement of the service).
 */
public class DealsFeedClient implements DealSearch {

    public static final String DEFAULT_URL = "https://deals.example.com/feed/";
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    public final Context context;
    public final OkHttpClient client = new OkHttpClient();
    /**
     * Dates in the JSON must match DATE_FORMAT, a second-precision time with a numeric zone
     * offset; other date text makes Gson throw while parsing.
     */
    public final Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

    public DealsFeedClient(Context context) {
        // Only the application context is kept, so a client held by a loader does not hold on to
        // an activity.
        this.context = context.getApplicationContext();
    }

    public String getBaseUrl() {
        // The base URL is read again on every search, so a changed preference applies to the next
        // call without rebuilding the client.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("dev_option_deals_endpoint", DEFAULT_URL);
    }

    /**
     * The deals in the given language, or in the device's without one. A failed call throws, which
     * the deals loader delivers as no result.
     */
    @Override
    public List<Deal> searchDeals(String language) {
        // With the default base URL, a null language on a device set to English and a currency
        // setting of EUR, the request is deals.json under the feed path with
        // language=en&currency=EUR.
        HttpUrl url = HttpUrl.parse(getBaseUrl()).newBuilder()
                .addPathSegment("deals.json")
                .addQueryParameter("language", language != null ? language : Locale.getDefault().getLanguage())
                .addQueryParameter("currency", AppSettings.getInstance(context).getCurrency())
                .build();
        // try-with-resources closes the response, and with it the body stream, once Gson has read
        // it or an exception leaves the block.
        try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("The deals service answered " + response.code());
            }
            return gson.fromJson(response.body().charStream(), new TypeToken<List<Deal>>() { }.getType());
        } catch (IOException e) {
            // Network errors are wrapped as runtime exceptions so that searchDeals matches the
            // DealSearch signature and DealsLoader's RuntimeException catch.
            throw new IllegalStateException("The deals service can't be reached", e);
        }
    }
}
