/*
 * Holds one mutable Settings object per logger, whose enabled flag starts true until
 * setEnabled(false) is called.
 */
package unnamed;

/**
 * The tag manager's logger; its settings switch logging on and off.
 */
public class Logger {

    public final Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {

        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
