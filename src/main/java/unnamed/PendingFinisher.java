/*
 * Runnable that finishes a broadcast receiver's pending result. Calling finish on the result ends
 * the asynchronous broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

public final class PendingFinisher implements Runnable {
  public final BroadcastReceiver.PendingResult pendingResult;

  public PendingFinisher(CampaignTrackingReceiver receiver, BroadcastReceiver.PendingResult pendingResult) {
    this.pendingResult = pendingResult;
  }

  @Override
  public final void run() {
    BroadcastReceiver.PendingResult result = this.pendingResult;
    // A null pending result is skipped, so running this is harmless when none was provided.
    if (result != null) {
      result.finish();
    }
  }
}
