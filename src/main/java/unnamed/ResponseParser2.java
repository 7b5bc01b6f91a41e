/*
 * Call that can also convert a RawResponse into its ParsedResponse, possibly failing with
 * IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * A call that also turns the raw HTTP reply into its parsed response.
 */
public interface ResponseParser2<T> extends Call<T> {
    ParsedResponse<T> convert(RawResponse rawResponse) throws IOException;
}
