/*
 * BroadcastReceiver that passes each intent, with its context, to the IntentHandler given at
 * construction; a null intent is dropped without calling the handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards received intents to its {@link IntentHandler}.
 */
public class IntentReceiver extends BroadcastReceiver {

    public final IntentHandler handler;

    public IntentReceiver(IntentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            handler.handle(context, intent);
        }
    }
}
