/*
 * Bridges an HTTP call's callbacks to a ResponseHandler: a raw response is parsed by the converter
 * and handed to callback.onResponse, while parse errors and transport IOExceptions both end in
 * callback.onFailure.
 */
package unnamed;

import java.io.IOException;

public class ResponseDispatcher implements ResponseCallback {
    public final ResponseHandler callback;
    public final ResponseParser2 converter;

    public ResponseDispatcher(ResponseParser2 responseParser, ResponseHandler responseHandler) {
        this.converter = responseParser;
        this.callback = responseHandler;
    }

    @Override // unnamed.ResponseCallback
    public void onResponse(HttpCall httpCall, RawResponse rawResponse) {
        try {
            ParsedResponse doConvert = this.converter.convert(rawResponse);
            // An exception thrown by the handler itself is only printed here, so it never turns a
            // parsed response into an onFailure call.
            try {
                this.callback.onResponse(this.converter, doConvert);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable e2) {
            ErrorLogger2.log(e2);
            handleError(e2);
        }
    }

    @Override // unnamed.ResponseCallback
    public void onFailure(HttpCall httpCall, IOException e) {
        handleError(e);
    }

    public final void handleError(Throwable e) {
        try {
            this.callback.onFailure(this.converter, e);
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }
}
