/*
 * Only the contract is given here; how storage, commit and reload behave depends on the
 * implementing class.
 */
package unnamed;

/**
 * Keeps the resolved customer key: write and commit store it, read gives it (empty when none),
 * reload reads it again from storage, and invalidate marks it for a new resolution.
 */
public interface TokenStore {
    String read();

    void write(String value);

    void commit();

    void reload();

    boolean hasToken();

    void invalidate();
}
