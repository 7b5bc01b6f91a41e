/*
 * Callback for a boolean state change of a PlaybackItem and for a change of an enabled flag.
 */
package unnamed;

public interface SettingsListener {

    void onStateChanged(PlaybackItem playbackItem, boolean state);

    void onEnabledChanged(boolean enabled);
}
