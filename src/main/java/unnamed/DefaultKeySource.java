package unnamed;

/**
 * The store of the resolved customer key, as the resolver factory names it.
 */
public interface DefaultKeySource extends TokenStore {
}
