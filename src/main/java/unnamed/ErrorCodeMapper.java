/*
 * Converts an old-style ad request error code to a number.
 */
package unnamed;

import com.google.ads.AdRequest$ErrorCode;

/**
 * Maps the error codes of old-style adapters to the SDK's: 1 invalid request, 2 network error,
 * 3 no fill, 0 internal error.
 */
public final class ErrorCodeMapper {
    private ErrorCodeMapper() {
    }

    public static int toErrorCode(AdRequest$ErrorCode errorCode) {
        // Any other code maps to 0, and a null code throws NullPointerException at the switch.
        switch (errorCode) {
            case INVALID_REQUEST:
                return 1;
            case NETWORK_ERROR:
                return 2;
            case NO_FILL:
                return 3;
            default:
                return 0;
        }
    }
}
