/*
 * process copies the bundle, refreshes TrackingParams, then fills each of the three keys that the
 * copy lacks and TrackingParams has.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Completes the parameters of a tracking call with the user's custom dimensions: the account type,
 * user id and customer key from TrackingParams, where the caller didn't give them. The caller's
 * bundle stays as it is; a null bundle counts as empty.
 */
public class ParamProcessor {
    public static final String[] DIMENSION_KEYS = {"myHrsAccountType", "myHrsUserId", "customerKey"};

    public final Context context;

    public ParamProcessor(Context context) {
        // Keeps the application context, so the processor holds no activity.
        this.context = context.getApplicationContext();
    }

    public Bundle process(Bundle params) {
        Bundle result = params != null ? new Bundle(params) : new Bundle();
        TrackingParams.init(context);
        for (String key : DIMENSION_KEYS) {
            String value = TrackingParams.get(key);
            // containsKey counts a key even when its value is null, so a caller's entry always
            // wins. For example, params with customerKey "A" and TrackingParams with customerKey
            // "B" and myHrsUserId "7" give customerKey "A" and myHrsUserId "7".
            if (!result.containsKey(key) && value != null) {
                result.putString(key, value);
            }
        }
        return result;
    }
}
