/*
 * Adapts a plain AdapterView.OnItemClickListener to AsyncItemClickListener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickAdapter extends AsyncItemClickListener {

    public final AdapterView.OnItemClickListener listener;

    public ItemClickAdapter(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClickItem(AdapterView<?> adapterView, View view, int position, long itemId) {
        // Passes all four arguments to the wrapped listener unchanged.
        listener.onItemClick(adapterView, view, position, itemId);
    }
}
