/*
 * Forwards list-diff callbacks straight to a RecyclerView adapter. Each inserted, removed, moved
 * or changed range becomes the matching adapter notification, so the view redraws only those rows.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterListUpdateCallback implements ListUpdateCallback
{
    public final RecyclerView.Adapter<?> adapter;
    
    public AdapterListUpdateCallback(final RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onInserted(final int n, final int n2) {
        this.adapter.notifyItemRangeInserted(n, n2);
    }
    
    @Override
    public void onRemoved(final int n, final int n2) {
        this.adapter.notifyItemRangeRemoved(n, n2);
    }
    
    @Override
    public void onMoved(final int n, final int n2) {
        // Here n and n2 are the from and to positions of a single item, not a start position and a
        // count.
        this.adapter.notifyItemMoved(n, n2);
    }
    
    @Override
    public void onChanged(final int n, final int n2, final Object o) {
        this.adapter.notifyItemRangeChanged(n, n2, o);
    }
}
