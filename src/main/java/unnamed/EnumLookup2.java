/*
 * Implements LookupSource by passing the int straight to a static lookup in the ads library and
 * returning its result unchanged.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhu$zza$zzb;

public final class EnumLookup2 implements LookupSource {
    @Override
    public final LookupResult lookup(int fontWeight) {
        return zzhu$zza$zzb.a(fontWeight);
    }
}
