package unnamed;

/**
 * The app configuration that a ConfigProvider2 supplies. Callers read no member of it yet.
 */
public class AppConfiguration {
}
