package unnamed;

/**
 * The utility an InjectionTarget gets injected.
 */
public class InjectedUtility {
}
