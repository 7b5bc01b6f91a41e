/*
 * Stream-level contract for writing request headers, creating and reading responses, stopping new
 * streams, and recording cache hits and response pairs.
 */
package unnamed;

import java.io.IOException;

public interface HttpCodec
{
    CallStreamHandle readResponse(final RawResponse response) throws IOException;
    
    void noNewStreams();
    
    void writeRequestHeaders(final HttpRequest request) throws IOException;
    
    void trackResponse(final RawResponse cached, final RawResponse network);
    
    void trackCacheHit(final CachePolicy policy);
    
    RawResponse createResponse(final HttpRequest request) throws IOException;
}
