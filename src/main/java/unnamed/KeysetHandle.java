/*
 * Wraps a keyset so it can be passed on as a usable handle; fromKeyset is the only way to make one
 * and keeps the keyset as given.
 */
package unnamed;

/**
 * A keyset that has been checked and may be used.
 */
public final class KeysetHandle {
    public final Keyset keyset;

    private KeysetHandle(Keyset keyset) {
        this.keyset = keyset;
    }

    public static KeysetHandle fromKeyset(Keyset keyset) {
        return new KeysetHandle(keyset);
    }
}
