/*
 * Treats the target as a PlayerView and runs one playback command, chosen by which key the map
 * holds; the map's values are never read.
 */
package unnamed;

import java.util.Map;

public final class PlaybackCommandHandler implements ContextualTracker {

    @Override
    public final void track(Object playerViewTarget, Map commandMap) {
        // A target that is not a PlayerView throws ClassCastException here.
        PlayerView playerView = (PlayerView) playerViewTarget;
        // Keys are checked in the order start, stop, cancel, so a map holding both start and stop
        // only starts, and a map with none of them does nothing.
        if (commandMap.keySet().contains("start")) {
            playerView.getPlaybackController().start();
        } else if (commandMap.keySet().contains("stop")) {
            playerView.getPlaybackController().stop();
        } else if (commandMap.keySet().contains("cancel")) {
            playerView.getPlaybackController().cancel();
        }

    }

}
