/*
 * Holds the side menu's data source and configuration together; both are fixed at construction and
 * may be null.
 */
package unnamed;

/**
 * The side menu's model: its data source and its configuration.
 */
public class SideMenuPartFourteen {
    public final SideMenuDataSource dataSource;
    public final SideMenuConfiguration configuration;

    public SideMenuPartFourteen(SideMenuDataSource dataSource, SideMenuConfiguration configuration) {
        this.dataSource = dataSource;
        this.configuration = configuration;
    }
}
