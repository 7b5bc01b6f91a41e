/*
 * A tracker that counts down a latch and makes the player view visible.
 */
package unnamed;

import android.view.View;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class LatchVisibilityListener implements ContextualTracker {

  public final CountDownLatch latch;

  public LatchVisibilityListener(CountDownLatch latch) {
    this.latch = latch;
  }

  public final void track(Object o, Map map) {
    PlayerView playerView = (PlayerView) o;
    // The latch is released before the visibility change, so a thread waiting on it may resume
    // before the view is shown.
    this.latch.countDown();
    playerView.getView().setVisibility(View.VISIBLE);
  }
}
