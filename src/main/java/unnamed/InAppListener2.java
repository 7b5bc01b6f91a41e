package unnamed;

import com.ad4screen.sdk.InApp;

/**
 * Receives In-App messages.
 */
public interface InAppListener2 {

    /**
     * Called with an In-App message.
     *
     * @param inapp InApp object representing the In-App message.
     * @see com.ad4screen.sdk.InApp
     */
    void onInAppMessage(InApp inapp);

}
