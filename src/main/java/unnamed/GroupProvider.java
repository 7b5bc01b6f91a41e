package unnamed;

/**
 * The source of a partner device's customer group, as the resolver factory names it.
 */
public interface GroupProvider extends CustomerGroupProvider {
}
