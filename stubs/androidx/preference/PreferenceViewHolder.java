// Stand-in for androidx.preference.PreferenceViewHolder (AndroidX preference): the row view of a preference
// in the screen's list, with its child views looked up once.
package androidx.preference;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PreferenceViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> cachedViews = new SparseArray<>();

    public PreferenceViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int id) {
        View cached = cachedViews.get(id);
        if (cached != null) {
            return cached;
        }
        View found = itemView.findViewById(id);
        if (found != null) {
            cachedViews.put(id, found);
        }
        return found;
    }
}
