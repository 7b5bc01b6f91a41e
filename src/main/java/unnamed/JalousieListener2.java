/*
 * Reacts only to expansion: at its start the keyboard is closed through a JalousieModeListener
 * built on the dialog, and at its end the whole jalousie is requested on screen. Collapsing does
 * nothing here.
 */
package unnamed;

import android.graphics.Rect;

import com.andreaszeiser.jalousie.JalousieListener;
import com.andreaszeiser.jalousie.LinearLayoutJalousie;

/**
 * The filter section of the widget configuration: opening it closes the keyboard, and once open
 * the section is scrolled into view.
 */
public class JalousieListener2 implements JalousieListener {
    public final ShortcutConfigurationDialog dialog;
    public final LinearLayoutJalousie jalousie;

    public JalousieListener2(ShortcutConfigurationDialog dialog, LinearLayoutJalousie jalousie) {
        this.dialog = dialog;
        this.jalousie = jalousie;
    }

    @Override
    public void onActionStart(int action, int extra) {
        if (action == ACTION_EXPAND) {
            new JalousieModeListener(dialog).onActionStart(action, extra);
        }
    }

    @Override
    public void onActionEnd(int action) {
        if (action == ACTION_EXPAND) {
            // The rectangle covers the jalousie in its own coordinates; passing false lets the
            // scroll animate instead of jumping.
            jalousie.requestRectangleOnScreen(new Rect(0, 0, jalousie.getWidth(), jalousie.getHeight()), false);
        }
    }
}
