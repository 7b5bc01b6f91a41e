package unnamed;

import android.view.View;

/**
 * The accessibility delegate of a list's item views.
 */
public class ItemAccessibilityDelegate extends View.AccessibilityDelegate {
}
