/*
 * Declares one method, a(), which hands the key back to its pool.
 */
package unnamed;

/**
 * A pooled key; a() gives it back to its pool once a map holds an equal key already.
 */
public interface tC {

    void a();
}
