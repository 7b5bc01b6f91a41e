/*
 * Converts a Unit trigger into a flag by comparing the key's validity before and after refresh.
 */
package unnamed;

import kotlin.Unit;

/**
 * Resolves the customer key again at the start. True when a key was stored before and is gone
 * now, so the user is told that it was removed.
 */
public class CustomerKeyCheckUseCase implements Converter<Unit, Boolean> {
    public final AppStoreInfo customerKey;

    public CustomerKeyCheckUseCase(AppStoreInfo customerKey) {
        this.customerKey = customerKey;
    }

    @Override
    public Boolean convert(Unit unit) {
        // Read before refresh, since refresh may change it; if there was no key before, the result
        // is false.
        boolean hadKey = customerKey.isValid();
        customerKey.refresh();
        return hadKey && !customerKey.isValid();
    }
}
