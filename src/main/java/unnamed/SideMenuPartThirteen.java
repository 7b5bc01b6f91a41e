package unnamed;

/**
 * A dependency of the side menu screen, injected into SideMenuActivity.
 */
public class SideMenuPartThirteen {
}
