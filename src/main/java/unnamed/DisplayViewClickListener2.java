/*
 * Click listener that forwards every click to the wrapped DisplayView by calling its c() method,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.ad4screen.sdk.service.modules.inapp.DisplayView;

public class DisplayViewClickListener2 implements View.OnClickListener {

    public final DisplayView displayView;

    public DisplayViewClickListener2(DisplayView view) {
        displayView = view;
    }

    @Override
    public void onClick(View v) {
        displayView.c();
    }
}
