/*
 * Resolves a number to a PriorityProvider by passing it to the lookup on zzge$zzs.zzb and
 * returning the result unchanged.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzge$zzs;

public final class ClearcutEnumLookup implements EnumMapper {

    @Override
    public final PriorityProvider forNumber(int number) {
        return zzge$zzs.zzb.a(number);
    }
}
