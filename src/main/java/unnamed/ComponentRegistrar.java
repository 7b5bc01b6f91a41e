/*
 * Contract for types that expose their RegisteredComponent list through getComponents.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;

@KeepForSdk
public interface ComponentRegistrar {
    @KeepForSdk
    List<RegisteredComponent<?>> getComponents();
}
