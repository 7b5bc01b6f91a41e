/*
 * Command that, when executed, calls apply with its key on a Storage built from a preference name;
 * the Context constructor first resolves that name through AdServices, and onPrepare does nothing.
 */
package unnamed;

import android.content.Context;

@SdkClass
public final class SessionRequest extends BaseCommand {

    public final String key;
    public final Storage store;

    public SessionRequest(Context context, final String preferenceName, String key) {
        this(key, AdServices.instance().resolve(context, preferenceName));
    }

    public SessionRequest(String key, String preferenceName) {
        store = new Storage(preferenceName);
        this.key = key;
    }

    @Override
    public final void onExecute() {
        store.apply(key);
    }

    @Override
    public final void onPrepare() {
        /* NOOP */
    }

}
