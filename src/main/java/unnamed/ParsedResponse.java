/*
 * Holds the three values as given; isSuccessful and code read the raw OkHttp response, while body
 * and errorBody return the stored fields, which the caller fills.
 */
package unnamed;

/**
 * The outcome of a call: the HTTP reply, with its body converted when the reply is a success and
 * kept raw as the error body otherwise.
 */
public final class ParsedResponse<T> {
    public final okhttp3.Response rawResponse;
    public final T body;
    public final ResponseBody errorBody;

    public ParsedResponse(okhttp3.Response rawResponse, T body, ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    /**
     * True for status codes 200 to 299.
     */
    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    public int code() {
        return rawResponse.code();
    }

    public T body() {
        return body;
    }

    public ResponseBody errorBody() {
        return errorBody;
    }
}
