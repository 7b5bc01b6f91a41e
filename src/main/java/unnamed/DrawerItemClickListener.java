/*
 * Forwards a drawer row tap to the activity's presentation model, selecting by the row's position
 * in the list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garnolor.android.home.SideMenuActivity;

/**
 * A tap on a drawer row selects that item in the drawer's model; the action runs once the drawer
 * has closed.
 */
public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final SideMenuActivity activity;

    public DrawerItemClickListener(SideMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is taken as the item index in the presentation model.
        activity.presentationModel.selectItem(position);
    }
}
