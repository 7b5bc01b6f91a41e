/*
 * Handler on a given looper that records any throwable escaping message dispatch through
 * ErrorLogger before rethrowing it, and reports exceptions thrown by handleMessage to the
 * AdServices reporter without propagating them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

@Keep2
public final class MessageHandler extends Handler {

    public MessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        try {
            super.dispatchMessage(message);
        } catch (Throwable th) {
            // Initialization runs first so the reporter and its context are available for logging.
            AdServices.initialize();
            ErrorLogger.log(AdServices.getReporter().getContext(), th);
            throw th;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            AdServices.getReporter().reportException(e, "AdMobHandler.handleMessage");
        }
    }
}
