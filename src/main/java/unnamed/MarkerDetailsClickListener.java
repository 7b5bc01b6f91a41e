/*
 * Click listener that forwards every click to the stored listener's onDetailsClicked, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.garnolor.android.map.MarkerCorporateDetailsView;

public final class MarkerDetailsClickListener implements View.OnClickListener {
    public final MarkerCorporateDetailsView.Listener target;

    @Override
    public final void onClick(View view)
    {
        target.onDetailsClicked();
    }


    public MarkerDetailsClickListener(MarkerCorporateDetailsView.Listener listener){
        target = listener;
    }
}
