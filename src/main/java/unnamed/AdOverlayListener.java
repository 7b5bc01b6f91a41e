/*
 * Callback contract for an ad overlay's load, open and close events.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaig;

public interface AdOverlayListener {
  void onAdLoaded(zzaig adOverlay);
  void onAdClosed();
  void onAdOpened();
}
