/*
 * Deprecated callback that reports a banner failure from a mediation adapter along with the
 * AdRequest error code.
 */
package unnamed;

import com.google.ads.AdRequest$ErrorCode;
import com.google.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface MediationAdFailureListener
{
    void onBannerFailed(final MediationBannerAdapter<?, ?> adapter, final AdRequest$ErrorCode errorCode);
}
