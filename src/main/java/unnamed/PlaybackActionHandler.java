/*
 * Pauses or resumes a player according to the "action" entry of the given map.
 */
package unnamed;

import java.util.Map;

public final class PlaybackActionHandler implements ContextualTracker {
    @Override
    public final void track(Object obj, Map map) {
        // The object must be a PlayerView; any other action value or a missing entry leaves the
        // player untouched.
        PlayerControl playerControl = (PlayerView) obj;
        String str = (String) map.get("action");
        if ("pause".equals(str)) {
            playerControl.pause();
        } else if ("resume".equals(str)) {
            playerControl.resume();
        }
    }
}
