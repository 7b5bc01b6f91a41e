/*
 * Click listener that, on any click, passes the DisplayView to the c method of the object returned
 * by DisplayView.a. The click does nothing when that object is null.
 */
package unnamed;

import android.view.View;

import com.ad4screen.sdk.service.modules.inapp.DisplayView;

public class DisplayViewClickListener implements View.OnClickListener
{
    public final DisplayView displayView;

    public DisplayViewClickListener(DisplayView displayView)
    {
        this.displayView = displayView;
    }

    @Override
    public void onClick(View v)
    {
        // Notify the view's callback, if one is set
        if((DisplayView.a(displayView) != null))
        {
            DisplayView.a(displayView).c(displayView);
        }
    }
}
