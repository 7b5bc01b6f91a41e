/*
 * Adds no behavior of its own: both constructors hand a JSON object or an existing button to
 * NotificationButton.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A button of a push message as the template builders draw it; see NotificationButton.
 */
public class PushMessage extends NotificationButton {
    public PushMessage(JSONObject json) {
        super(json);
    }

    public PushMessage(NotificationButton button) {
        super(button);
    }
}
