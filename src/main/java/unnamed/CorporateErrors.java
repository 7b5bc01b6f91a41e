/*
 * Turns a corporate request's exception into a plain int error code.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

/**
 * Error codes of corporate profile requests.
 */
public final class CorporateErrors {

    /**
     * The server's error code (such as 300 for a client without cost centers), or 0 when the
     * failure has none.
     */
    public static int fromException(HRSException exception) {
        // A null exception and a null code both fall through to 0; otherwise the boxed code is
        // unboxed on return.
        if (exception != null && exception.getCode() != null) {
            return exception.getCode();
        }
        return 0;
    }
}
