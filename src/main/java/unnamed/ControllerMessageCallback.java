/*
 * Handler callback that reacts to session-timeout messages by timing out the controller's session
 * manager and reporting the new state when the session has ended.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class ControllerMessageCallback
    implements Handler.Callback
{
    public final SessionController controller;

    public ControllerMessageCallback(SessionController controller1)
    {
        controller = controller1;
    }

    public final boolean handleMessage(Message message)
    {
        // Only messages with what 1 whose obj equals the current timeout token act; others are
        // ignored, yet every message returns true so Handler.handleMessage is skipped.
        if (1 == message.what && SessionManager.getTimeoutToken().equals(message.obj))
        {
            controller.sessionManager.onTimeout();
            if (!SessionManager.isSessionActive(controller.sessionManager))
                controller.updateSession(SessionManager.getSessionState(controller.sessionManager));
        }
        return true;
    }

}
