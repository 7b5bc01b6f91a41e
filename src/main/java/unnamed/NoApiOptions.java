/*
 * An empty, optional options type for APIs that take no configuration.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;

@KeepForSdk
public final class NoApiOptions implements Api.ApiOptions.Optional {
}
