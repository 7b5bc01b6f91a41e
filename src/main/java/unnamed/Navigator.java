package unnamed;

/**
 * Navigation helper of the login screen.
 */
public class Navigator {
}
