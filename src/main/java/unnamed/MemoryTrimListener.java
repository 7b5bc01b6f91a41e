/*
 * Reacts only to the UI-hidden trim level by queuing a trim task on the container state's
 * executor; the other callbacks do nothing.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimListener implements ComponentCallbacks2 {
   public final ContainerState state;

   public MemoryTrimListener(ContainerState state) {
      this.state = state;
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
   }

   @Override
   public final void onLowMemory() {
   }

   @Override
   public final void onTrimMemory(int level) {
      // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, sent when the app's UI leaves the screen.
      if (level == 20) {
         ContainerState.getExecutor(this.state).execute(new MemoryTrimTask(this));
      }

   }
}
