package unnamed;

import com.ad4screen.sdk.InApp;

/**
 * Receives in-app message events.
 */
public interface InAppListener3 {

    /**
     * Called for an in-app message event.
     *
     * @param in the in-app message event
     */
    void onInApp(InApp in);

}
