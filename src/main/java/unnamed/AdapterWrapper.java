/*
 * Every adapter call is delegated to the wrapped adapter, and each of its data change notices is
 * raised again on the wrapper, so a RecyclerView bound to the wrapper refreshes whenever the
 * wrapped adapter changes. The wrapper keeps no item state of its own. Counts, view types, ids,
 * holder creation and binding all come from the wrapped adapter at the moment they are asked for.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that shows another adapter's items unchanged and passes on its change notices; the
 * list uses it where it runs without item animations.
 */
public class AdapterWrapper<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final RecyclerView.Adapter<VH> adapter;

    public AdapterWrapper(RecyclerView.Adapter<VH> adapter) {
        this.adapter = adapter;
        // The stable-id flag is copied once, before any observer is attached to the wrapper.
        // RecyclerView refuses to change this flag while observers are registered, and a later
        // change on the wrapped adapter is not picked up.
        setHasStableIds(adapter.hasStableIds());
        // Positions map one to one between the two adapters, so each notice is passed on with the
        // same positions and counts it arrived with.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }
}
