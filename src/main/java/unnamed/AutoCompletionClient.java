/*
 * Builds one Retrofit-backed AutoCompletionApi at construction and exposes it through the api
 * field and getApi(). Responses are parsed by a Gson instance whose HRSAutoCompletionResult
 * adapter is given the CountryIdMapper. Requests go through an OkHttp client with a 5-second read
 * timeout, against a base URL that a stored preference can replace.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.garnolor.android.common.autocompletion.deserializers.HRSAutoCompletionResultDeserializer;
import com.garnolor.android.common.autocompletion.model.HRSAutoCompletionResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class AutoCompletionClient {

	public final AutoCompletionApi api;

	public AutoCompletionClient(final CountryIdMapper countryIdMapper) {
		Preconditions2.checkParameterNotNull(countryIdMapper, "countryIdMapper");

		final GsonBuilder gsonBuilder = new GsonBuilder();
		// Registering the deserializer for HRSAutoCompletionResult.class makes this Gson send
		// every value of that type through it, so the mapper takes part in parsing.
		gsonBuilder.registerTypeAdapter((Type) HRSAutoCompletionResult.class, (Object) new HRSAutoCompletionResultDeserializer(countryIdMapper));
		final Gson gson = gsonBuilder.create();

		final Retrofit.Builder builder = new Retrofit.Builder();
		final OkHttpClient httpClient = createHttpClientBuilder().build();

		// Lpc.a(gson) supplies the converter factory, which is how the customised Gson reaches
		// Retrofit.
		final Retrofit retrofit = builder.client(httpClient)
			.baseUrl(getBaseUrl())
			.addConverterFactory(Lpc.a(gson))
			.build();

		final Object create = retrofit.create(AutoCompletionApi.class);
		Preconditions2.checkExpressionNotNull(create, "retrofit.create(AutoCompletionApi::class.java)");
		api = (AutoCompletionApi) create;
	}

	/**
	 * The service's URL, or the one the default preference dev_option_autocompletion_endpoint names
	 * (the local replacement of the service).
	 */
	public static String getBaseUrl() {
		final String url = "https://www.hotel-search.example/SearchBridge/";
		final Context context = AppContextHolder.appContext;
		// With no app context the preferences cannot be read, so the built-in URL is returned.
		return context == null ? url : PreferenceManager.getDefaultSharedPreferences(context).getString("dev_option_autocompletion_endpoint", url);
	}

	public final OkHttpClient.Builder createHttpClientBuilder() {
		final OkHttpClient.Builder httpClient = OkHttpClientFactory.createBuilder();
		httpClient.readTimeout(5000L, TimeUnit.MILLISECONDS);
		Preconditions2.checkExpressionNotNull(httpClient, "httpClient");
		return httpClient;
	}

	public final AutoCompletionApi getApi() {
		return api;
	}
}
