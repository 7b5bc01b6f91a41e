/*
 * Accessibility delegate for a RecyclerView. It builds one ItemAccessibilityDelegate in its
 * constructor and returns that same object from every getItemDelegate call.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The accessibility delegate of a list, with the delegate its item views get.
 */
public class RecyclerViewAccessibilityDelegateBase extends View.AccessibilityDelegate {
    public final RecyclerView list;
    public final ItemAccessibilityDelegate itemDelegate;

    public RecyclerViewAccessibilityDelegateBase(RecyclerView list) {
        this.list = list;
        this.itemDelegate = new ItemAccessibilityDelegate();
    }

    public ItemAccessibilityDelegate getItemDelegate() {
        return itemDelegate;
    }
}
