/*
 * Answers whether this app version is to move to the consumer app, by asking UpdateChecker about
 * the movement URL.
 */
package unnamed;

import android.content.Context;

/**
 * The usual channel: the movement file on the update server (the second of the service URLs)
 * says whether this version is to move to the consumer app.
 */
public class DefaultChannel implements Checkable {
    public final Context context;

    public DefaultChannel(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isChecked() {
        // The second element of the service URL pair is cast to String, the movement file's URL.
        String movementUrl = (String) WebserviceEndpointHelper.getServiceUrls(context).second;
        // True for every status other than 1, including those of a failed check.
        return UpdateChecker.checkUpdateStatus(movementUrl, context) != 1;
    }
}
