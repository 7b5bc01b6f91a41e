/*
 * Factory whose get builds a new, empty LocalUserStore on every call; create and newInstance are
 * static shortcuts, and nothing is cached.
 */
package unnamed;

/**
 * Builds the store of the locally known corporate user state.
 */
public final class LocalUserStoreFactory implements Factory<LocalUserStore> {

    public static LocalUserStoreFactory create() {
        return new LocalUserStoreFactory();
    }

    public static LocalUserStore newInstance() {
        return new LocalUserStore();
    }

    @Override
    public LocalUserStore get() {
        return newInstance();
    }
}
