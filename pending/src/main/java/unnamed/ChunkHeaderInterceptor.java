package unnamed;

import java.io.IOException;

/**
 * Stateless interceptor that adds a Chunk header of 31 to every request, so one INSTANCE is
 * shared.
 */
public final class ChunkHeaderInterceptor
implements HttpInterceptor {
    public static final ChunkHeaderInterceptor INSTANCE = new ChunkHeaderInterceptor();

    @Override
    public final HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        HttpRequest.Builder builder = chain.request().newBuilder();
        builder.header("Chunk", "31");
        return chain.proceed(builder.build());
    }
}
