/*
 * get() always answers Optional.empty(), so every consumer finds the binding absent.
 */
package unnamed;

import java.util.Optional;

/**
 * Provider of an optional binding that is absent: get() returns an empty Optional.
 */
public final class PrimaryProvider implements Provider<Optional<Object>> {
    @Override
    public Optional<Object> get() {
        return Optional.empty();
    }
}
