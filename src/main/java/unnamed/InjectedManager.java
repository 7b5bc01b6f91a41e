package unnamed;

/**
 * The manager an InjectionTarget gets injected.
 */
public class InjectedManager {
}
