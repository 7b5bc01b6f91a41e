/*
 * Holds view models by string key and calls onCleared on each one it drops.
 */
package unnamed;

import java.util.HashMap;

public class ResourceRegistry {
   public final HashMap<String, ViewModel> entries = new HashMap<>();

   public final void put(String key, ViewModel viewModel) {
      // Replacing a key clears the old model; putting the same instance again clears the one that
      // stays stored.
      ViewModel previous = this.entries.put(key, viewModel);
      if (previous != null) {
         previous.onCleared();
      }

   }

   public final ViewModel get(String key) {
      return this.entries.get(key);
   }

   public final void releaseAll() {
      for (ViewModel viewModel : this.entries.values()) {
         viewModel.onCleared();
      }

      // Clears every model before emptying the map, so later get calls return null.
      this.entries.clear();
   }
}
