/*
 * Names a check and gives it a message with its InAppState to process and to decide on with a
 * CappingContext, and a Context with a ConfigContext to show.
 */
package unnamed;

import android.content.Context;

/**
 * A check the in-app engine runs on each message before it may show.
 */
public interface InAppCheck {

    String getName();

    void process(com.ad4screen.sdk.service.modules.inapp.a0.i message, InAppState state);

    boolean shouldShow(CappingContext context, com.ad4screen.sdk.service.modules.inapp.a0.i message, InAppState state);

    void show(Context context, ConfigContext configContext);
}
