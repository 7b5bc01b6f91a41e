/*
 * FlagState that always reports inactive; nothing can switch it on.
 */
package unnamed;

/**
 * Default state of the flag: inactive. There is no flag service here, so each flag has its default value.
 */
public final class FlagDefaults implements FlagState {
    @Override
    public final boolean isActive() {
        return false;
    }
}
