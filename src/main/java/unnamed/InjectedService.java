package unnamed;

/**
 * The service an InjectionTarget gets injected.
 */
public class InjectedService {
}
