/*
 * A tracker that destroys the player view's destroyable content, if it has any. The map argument
 * is ignored.
 */
package unnamed;

import java.util.Map;

public final class ContentDestroyListener implements ContextualTracker {
  public final void track(Object playerView, Map map) {
    PlayerView playerView1 = (PlayerView) playerView;
    DestroyableContent content = playerView1.getDestroyableContent();
    if (content != null) {
      content.destroy();
    }

  }
}
