/*
 * Receives the new value of a boolean setting together with its key.
 */
package unnamed;

public interface SettingChangeListener {
    void onValueChanged(String key, boolean value);
}
