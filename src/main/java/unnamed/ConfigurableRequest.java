/*
 * Each request owns one Settings object for its whole life, and that object's mode starts at 0.
 */
package unnamed;

/**
 * A request whose settings a Configurator adjusts before it is sent.
 */
public class ConfigurableRequest {

    public final Settings settings = new Settings();

    public static class Settings {
        public int mode;
    }
}
