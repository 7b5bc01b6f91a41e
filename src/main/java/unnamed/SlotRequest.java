/*
 * A slot's signals, exposed as a key and a Bundle of values.
 */
package unnamed;

import android.os.Bundle;

/**
 * The signals of one ad slot, under its key.
 */
public interface SlotRequest {
    String getKey();

    Bundle toBundle();
}
