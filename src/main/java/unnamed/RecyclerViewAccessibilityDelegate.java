/*
 * Accessibility delegate for a RecyclerView that hands out its own
 * RecyclerItemAccessibilityDelegate for items, while keeping the superclass's item delegate as
 * defaultHelper.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAccessibilityDelegate extends RecyclerViewAccessibilityDelegateBase
{
    public final RecyclerView recyclerView;
    public final ItemAccessibilityDelegate defaultHelper;
    public final ItemAccessibilityDelegate helper;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView)
    {
        super(recyclerView);
        // super is called explicitly, because the override below would return helper, which is
        // still null at this point.
        this.defaultHelper = super.getItemDelegate();
        this.helper = new RecyclerItemAccessibilityDelegate(this);
        this.recyclerView = recyclerView;
    }

    @Override
    public ItemAccessibilityDelegate getItemDelegate()
    {
        return helper;
    }


}
