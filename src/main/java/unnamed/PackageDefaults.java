/*
 * Empty class carrying the non-null parameter default and the Keep2 annotation.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Keep2
public final class PackageDefaults {}
