package unnamed;

/**
 * Handed to {@link AndroidInjection} to find the injector host of a component. The locator is the
 * host itself, or a component holder whose component is the host; otherwise the application is.
 */
public interface HostLocator {
}
