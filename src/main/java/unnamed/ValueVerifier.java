/*
 * Accepts a number when zzbj$zzd.zza.a returns a non-null value for it, and shares one INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbj$zzd;

/**
 * 值验证
 */
public final class ValueVerifier implements kFa {
    public static final kFa INSTANCE = new ValueVerifier();

    @Override
    public final boolean zza(int number) {
        return zzbj$zzd.zza.a(number) != null;
    }
}
