/*
 * Sends SOAP requests over Retrofit and OkHttp and turns replies into HRSResponse objects or
 * HRSException errors. The constructor picks an OkHttp client from the developer-options endpoint
 * name and builds Retrofit and SoapRequestsApi on it; setSoapEndpoint replaces all three together.
 * executeRequest keeps each call in callRegistry under the caller's id while it runs, which is the
 * id abortAsync works with from another thread.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSErrorEnvelope;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponseEnvelope;

import java.util.Objects;

import okhttp3.OkHttpClient;

public class SoapServiceClient {

    public SoapRequestsApi soapApi;
    public final SoapConverter converter;
    public Retrofit retrofit;
    public OkHttpClient httpClient;
    /**
     * Maps request ids to in-flight calls; an entry exists only between register and the finally
     * block of executeRequest.
     */
    public final CallRegistry<Call<?>> callRegistry = new CallRegistry<>();
    public final DebugInfoReport crashContext;
    public final GtmWarningReporter customWarningTracker;
    public final Context context;

    public SoapServiceClient(DebugInfoReport crashContext, GtmWarningReporter customWarningTracker, DevOptionsPreferences devOptionsPreferences, Context context) {
        Objects.requireNonNull(crashContext, "crashContext");
        Objects.requireNonNull(customWarningTracker, "customWarningTracker");
        Objects.requireNonNull(devOptionsPreferences, "devOptionsPreferences");
        Objects.requireNonNull(context, "context");

        this.crashContext = crashContext;
        this.customWarningTracker = customWarningTracker;
        this.context = context;

        this.converter = new SoapConverter(new RequestActionStrategy());

        String soapEndpoint = devOptionsPreferences.getDevOptionSoapEndpoint();
        // Must follow the assignment of crashContext and customWarningTracker, since
        // createHttpClient reads them for most endpoint names.
        this.httpClient = createHttpClient(soapEndpoint);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .client(this.httpClient)
                .baseUrl(getSoapEndpointUrl())
                        .addConverterFactory(SerializerConverterFactory.create(this.converter));

        this.retrofit = retrofitBuilder.build();
        this.soapApi = retrofit.create(SoapRequestsApi.class);
    }

    public final OkHttpClient createHttpClient(String soapEndpoint) {
        OkHttpClient httpClient;
        // DET-1, DET-2 and CUSTOM get a plain client without the crash context and warning
        // tracker; every other name, null included, gets the builder made with them, and only
        // PROD-Chunk 31 adds ChunkHeaderInterceptor.
        if ("DET-1".equals(soapEndpoint) ||
                "DET-2".equals(soapEndpoint) ||
                "CUSTOM".equals(soapEndpoint)) {
            httpClient = OkHttpClientFactory.createPlainBuilder().build();
        } else {
            OkHttpClient.Builder okBuilder = OkHttpClientFactory.createBuilder(this.crashContext, this.customWarningTracker);

            if("PROD-Chunk 31".equals(soapEndpoint)) {
                okBuilder.addInterceptor(ChunkHeaderInterceptor.INSTANCE);
            }
            httpClient = okBuilder.build();
        }
        return httpClient;
    }

    public HRSResponse executeRequest(long requestId, HRSRequest request) throws Exception {
        Objects.requireNonNull(request, "request");
        Call<HRSResponseEnvelope> apiCall = null;
        try {
            // apiCall lives outside the try so the catch block can ask whether this call was
            // cancelled.
            apiCall = soapApi.send(getFullEndpointUrl(request), request.createEnvelope());
            callRegistry.register(requestId, apiCall);
            ParsedResponse<HRSResponseEnvelope> response = apiCall.execute();
            HRSResponse result;
            if(response.isSuccessful()){
                HRSResponseEnvelope envelope = response.body();
                // A successful reply with no body, or one that parses to null, is reported as
                // HRSException -99999.
                if(envelope == null || (result = envelope.parseResponse()) == null){
                    throw new HRSException(-99999, "Response is null");
                }
                return result;
            }else {
                ResponseBody errorBody = response.errorBody();
                HRSErrorEnvelope errorEnvelope =  converter.read(
                        HRSErrorEnvelope.class,
                        errorBody != null ? errorBody.byteStream() : null
                        , false);
                HRSException exception;
                // When the error body cannot yield an envelope or an exception, the generic -99999
                // error is thrown instead.
                if(errorEnvelope != null && (exception = errorEnvelope.parseError()) != null){
                    throw exception;
                }
                throw new HRSException(-99999, "Cannot create HRSException");
            }
        } catch (Exception exc) {
            // Any exception, the HRSExceptions thrown above included, becomes -99998 wrapping the
            // original if the call reports cancellation; failures before the call exists are
            // rethrown unchanged.
            if (apiCall != null && apiCall.isCanceled()) {
                throw new HRSException(-99998, "Request is aborted by the user", exc);
            }
            throw exc;
        } finally {
            // Runs on success, error and abort alike, so an id never stays mapped to a finished
            // call.
            callRegistry.unregister(requestId);
        }
    }

    public final void abortAsync(final long requestId) {
        // A new thread per abort keeps the caller from blocking on it.
        new Thread(new AbortRequestRunnable(this, requestId)).start();
    }

    public final void setSoapEndpoint(String soapEndpoint) {
        Objects.requireNonNull(soapEndpoint, "soapEndpoint");
        this.httpClient = createHttpClient(soapEndpoint);
        // newBuilder keeps the base URL and converter factory and swaps only the client; soapApi
        // is recreated so later requests go through the new client.
        this.retrofit = retrofit.newBuilder().client(this.httpClient).build();
        this.soapApi = retrofit.create(SoapRequestsApi.class);
    }

    public String getFullEndpointUrl(HRSRequest request) {
        Objects.requireNonNull(request, "request");
        // The URL comes from the context alone; the request is only checked for null.
        String result = WebserviceEndpointHelper.getFullEndpointUrl(context);
        return result;
    }

    public final String getSoapEndpointUrl() {
        String result = WebserviceEndpointHelper.getSoapEndpointUrl(context);
        return result;
    }
}
