/*
 * Implementers hand the options over as an Android Bundle through a single getter.
 */
package unnamed;

import android.os.Bundle;

/**
 * Options read from a map's layout attributes.
 */
public interface InflateOptions {
    Bundle getOptions();
}
