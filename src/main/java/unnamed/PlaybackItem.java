package unnamed;

import java.util.HashMap;

/**
 * The in-app messages' counts, by message id.
 */
public class PlaybackItem {
    public final HashMap<String, Callback4> statesById = new HashMap<>();
}
