package unnamed;

import com.google.android.gms.internal.clearcut.zzge$zzs;

public final class ClearcutEnumLookup implements EnumLookup {

    @Override
    public final PriorityProvider findByNumber(int number) {
        return zzge$zzs.zzb.a(number);
    }
}
