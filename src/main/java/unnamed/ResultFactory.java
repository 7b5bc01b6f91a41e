package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

/**
 * Builds a ResultInfo from a status code, an error code and a detail message.
 */
@VisibleForTesting
public final class ResultFactory {
    public static ResultInfo createResult(int statusCode, int errorCode, String detailMessage) {
        return new ResultInfo(statusCode, errorCode, detailMessage);
    }
}
