package unnamed;

/**
 * Source of the side menu's data.
 */
public class SideMenuDataSource {
}
