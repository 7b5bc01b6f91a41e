package unnamed;

import com.garnolor.android.common.autocompletion.deserializers.HRSAutoCompletionResultDeserializer;
import com.garnolor.android.common.autocompletion.model.HRSAutoCompletionResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The API is created once, at construction. getApi always returns that same instance.
 */
public final class AutoCompletionClient {

	public final AutoCompletionApi api;

	public AutoCompletionClient(final CountryIdMapper countryIdMapper) {
		Preconditions2.checkParameterNotNull(countryIdMapper, "countryIdMapper");

		final GsonBuilder gsonBuilder = new GsonBuilder();
		// The result deserializer gets countryIdMapper, so country ids in responses pass through
		// it.
		gsonBuilder.registerTypeAdapter((Type) HRSAutoCompletionResult.class, (Object) new HRSAutoCompletionResultDeserializer(countryIdMapper));
		final Gson gson = gsonBuilder.create();

		final Retrofit.Builder builder = new Retrofit.Builder();
		final OkHttpClient httpClient = createHttpClientBuilder().build();

		final Retrofit retrofit = builder.client(httpClient)
			.baseUrl("https://www.hotel-search.example/SearchBridge/")
			.addConverterFactory(Lpc.a(gson))
			.build();

		final Object create = retrofit.create(AutoCompletionApi.class);
		Preconditions2.checkExpressionNotNull(create, "retrofit.create(AutoCompletionApi::class.java)");
		api = (AutoCompletionApi) create;
	}

	/**
	 * Starts from the shared OkHttpClientFactory builder and sets a single timeout on it.
	 */
	public final OkHttpClient.Builder createHttpClientBuilder() {
		final OkHttpClient.Builder httpClient = OkHttpClientFactory.createBuilder();
		httpClient.readTimeout(5000L, TimeUnit.SECONDS);
		Preconditions2.checkExpressionNotNull(httpClient, "httpClient");
		return httpClient;
	}

	public final AutoCompletionApi getApi() {
		return api;
	}
}
