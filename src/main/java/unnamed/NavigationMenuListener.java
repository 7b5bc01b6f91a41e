/*
 * Forwards menu selections from the NavigationView's menu. Mode changes are ignored, and a
 * selection returns false when the view's h is null, otherwise the result of h.a(item).
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

public class NavigationMenuListener implements MenuBuilder.Callback {
   public final NavigationView navigationView;

   @Override
   public void onMenuModeChange(MenuBuilder menu) {
   }

   public NavigationMenuListener(NavigationView navigationView) {
      super();
      this.navigationView = navigationView;
   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      return this.navigationView.h != null && this.navigationView.h.a(item);
   }
}
