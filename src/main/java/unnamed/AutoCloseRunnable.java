/*
 * Runnable that, when run, logs the stored message id and asks the owner's controller to close
 * that in-app message. The owner and id are fixed at construction.
 */
package unnamed;

import com.ad4screen.sdk.Log;

/**
 * Closes the in-app message whose autoclose was raised.
 */
public class AutoCloseRunnable implements Runnable {

    public final String messageId;
    public final InAppAutoClose owner;

    public AutoCloseRunnable(InAppAutoClose owner, String messageId) {
        this.owner = owner;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        Log.debug("InApp|Autoclose message was raised, closing inapp #" + this.messageId);
        this.owner.controller.closeInApp(messageId);
    }
}
