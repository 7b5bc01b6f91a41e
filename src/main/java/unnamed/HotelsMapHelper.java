package unnamed;

/**
 * Helper of the hotels map screen, injected into HotelsMapActivityV2.
 */
public class HotelsMapHelper {
}
