package unnamed;

import com.garnolor.android.common.autocompletion.deserializers.HRSAutoCompletionResultDeserializer;
import com.garnolor.android.common.autocompletion.model.HRSAutoCompletionResult;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

/**
 * The API is created once, at construction. getApi always returns that same instance.
 */
public final class AutoCompletionClient {

	public final AutoCompletionApi api;

	public AutoCompletionClient(final CountryIdMapper countryIdMapper) {
		Wec.c(countryIdMapper, "countryIdMapper");

		final Jcb gsonBuilder = new Jcb();
		// The result deserializer gets countryIdMapper, so country ids in responses pass through
		// it.
		gsonBuilder.a((Type) HRSAutoCompletionResult.class, (Object) new HRSAutoCompletionResultDeserializer(countryIdMapper));
		final Icb gson = gsonBuilder.a();

		final Ipc.a builder = new Ipc.a();
		final Uic httpClient = createHttpClientBuilder().a();

		final Ipc retrofit = builder.a(httpClient)
			.a("https://www.hotel-search.example/SearchBridge/")
			.a(Lpc.a(gson))
			.a();

		final Object create = retrofit.a(AutoCompletionApi.class);
		Wec.a(create, "retrofit.create(AutoCompletionApi::class.java)");
		api = (AutoCompletionApi) create;
	}

	/**
	 * Starts from the shared OkHttpClientFactory builder and sets a single timeout on it.
	 */
	public final Uic.a createHttpClientBuilder() {
		final Uic.a httpClient = OkHttpClientFactory.createBuilder();
		httpClient.a(5000L, TimeUnit.SECONDS);
		Wec.a(httpClient, "httpClient");
		return httpClient;
	}

	public final AutoCompletionApi getApi() {
		return api;
	}
}
