/*
 * Holds two lookup tables that turn an enum constant's ordinal into a fixed case number, so a
 * switch can branch on these numbers instead of on the ordinals. Each array is sized to its enum's
 * values() length, and ordinals not assigned here keep 0.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbj;

/**
 * Ordinal lookup tables for switches over the measurement filter enums.
 */
public final class SwitchMapHolder {
  public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzd$zza = new int[zzbj.zzd.zza.values().length];
  public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb;

  static {
    // Each assignment sits in its own try, so a constant that is absent at run time raises
    // NoSuchFieldError and skips only that entry while the rest still load.
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzd$zza[zzbj.zzd.zza.LESS_THAN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzd$zza[zzbj.zzd.zza.GREATER_THAN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzd$zza[zzbj.zzd.zza.EQUAL.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzd$zza[zzbj.zzd.zza.BETWEEN.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    // The second table is allocated inside the static block, after the first table's entries; its
    // cases run from REGEXP as 1 to IN_LIST as 6.
    $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb = new int[zzbj.zzf.zzb.values().length];
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb[zzbj.zzf.zzb.REGEXP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb[zzbj.zzf.zzb.BEGINS_WITH.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb[zzbj.zzf.zzb.ENDS_WITH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb[zzbj.zzf.zzb.PARTIAL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb[zzbj.zzf.zzb.EXACT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb[zzbj.zzf.zzb.IN_LIST.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
  }
}
