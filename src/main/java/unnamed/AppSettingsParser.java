/*
 * Result-chain step that takes a JSON response and, when it reports success, pushes the embedded
 * settings string into the shared app settings. It always yields a completed future with a null
 * value.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettingsParser implements ThrowingFunction {
    public static final ThrowingFunction INSTANCE = new AppSettingsParser();

    @Override
    public final ResultFuture apply(Object possibleAppSettings) throws JSONException {
        JSONObject appSettings = (JSONObject) possibleAppSettings;
        // A missing isSuccessful flag counts as false, so nothing is updated. When the flag is
        // true, getString throws JSONException if appSettingsJson is absent.
        if (appSettings.optBoolean("isSuccessful", false)) {
            String appSettingsJson = appSettings.getString("appSettingsJson");
            AdServices.get().getAppSettings().update(appSettingsJson);
        }
        // The future completes with null whether or not settings were applied, so callers cannot
        // tell the two outcomes apart from the value.
        return ResultFutures.completed(null);
    }
}
