package unnamed;

/**
 * Configuration of the side menu entries.
 */
public class SideMenuConfiguration {
}
