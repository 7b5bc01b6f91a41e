package unnamed;

import com.google.android.gms.internal.measurement.zzbr$zzh;

/**
 * Declares no members of its own; it only binds ProtoTypeHandler to zzbr$zzh.zza.
 */
public final class ProtoZzaAdapter  implements ProtoTypeHandler<zzbr$zzh.zza> {}
