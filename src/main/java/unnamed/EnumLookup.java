/*
 * Maps an int to a PriorityProvider by delegating to a lookup in zzge$zzs.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzge$zzs;

public final class EnumLookup implements EnumMapper {
    @Override
    public final PriorityProvider forNumber(int value) {
        return zzge$zzs.zzc.a(value);
    }
}
