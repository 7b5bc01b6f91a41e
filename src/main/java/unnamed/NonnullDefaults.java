/*
 * An empty class that carries only the Keep2 and ParametersAreNonnullByDefault annotations.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@Keep2
@ParametersAreNonnullByDefault
public final class NonnullDefaults {
}
