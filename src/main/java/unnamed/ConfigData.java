package unnamed;

/**
 * The configuration that a ConfigProvider3 supplies. Callers read no member of it yet.
 */
public class ConfigData {
}
