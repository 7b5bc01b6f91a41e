/*
 * Click handler for a bottom navigation item view: it reads the item's MenuItem and marks it
 * checked unless the call made through the stored menu view returns true.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

public class BottomNavItemClickListener implements View.OnClickListener {
   public final BottomNavigationMenuView menuView;

   public BottomNavItemClickListener(BottomNavigationMenuView menuView) {
      this.menuView = menuView;
   }

   @Override
   public void onClick(View view) {
      // The cast means this listener must only be set on BottomNavigationItemView instances; any
      // other view throws ClassCastException.
      MenuItem itemData = ((BottomNavigationItemView)view).getItemData();
      if (!BottomNavigationMenuView.b(this.menuView).a(itemData, BottomNavigationMenuView.a(this.menuView), 0)) {
         itemData.setChecked(true);
      }

   }
}
