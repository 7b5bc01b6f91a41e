package unnamed;

import com.google.android.gms.internal.measurement.zzbr$zzh;

/**
 * Declares no members of its own; it only binds TypedMessage to zzbr$zzh.zza.
 */
public final class ProtoZzaAdapter  implements TypedMessage<zzbr$zzh.zza> {}
