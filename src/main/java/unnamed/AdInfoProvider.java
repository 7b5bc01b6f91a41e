/*
 * Supplies one zzang value on request through a single accessor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzang;

public interface AdInfoProvider
{
	zzang getAdInfo();
}
