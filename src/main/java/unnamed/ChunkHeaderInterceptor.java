/*
 * Adds a Chunk header with value 31 to every outgoing OkHttp request, replacing any existing one;
 * the class keeps no state, so one shared INSTANCE serves.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ChunkHeaderInterceptor
implements Interceptor {
    public static final ChunkHeaderInterceptor INSTANCE = new ChunkHeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("Chunk", "31");
        return chain.proceed(builder.build());
    }
}
