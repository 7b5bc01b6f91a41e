/*
 * Holds the views of the children row, writes every change into the search parameter and then
 * calls refresh to redraw from it. The search parameter is the only store of the children: the
 * dialog gets them as its starting list and its result replaces them wholesale. bind must run
 * before refresh, since refresh uses the views that bind looks up.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garnolor.android.R;
import com.garnolor.android.common.components.children.widget.AddedChildrenView;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;

import java.util.List;

/**
 * Binds the children row of the search mask to the search parameter: "+" opens the dialog that
 * adds a child, "-" removes the last one, and the row shows the count and each child.
 */
public class ChildrenViewBinder {

    public final Context context;
    public final FragmentManager fragmentManager;
    public final SearchParameter searchParameter;
    public final View contentView;
    /**
     * Null until bind runs.
     */
    public TextView countView;
    public View removeButton;
    public AddedChildrenView childrenView;

    public ChildrenViewBinder(Context context, FragmentManager fragmentManager, SearchParameter searchParameter, View contentView) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.searchParameter = searchParameter;
        this.contentView = contentView;
    }

    /**
     * Ends with refresh so the row matches the search parameter right away.
     */
    public void bind() {
        countView = (TextView) contentView.findViewById(R.id.searchChildValue);
        removeButton = contentView.findViewById(R.id.searchChildSubButton);
        childrenView = (AddedChildrenView) contentView.findViewById(R.id.added_children);
        contentView.findViewById(R.id.searchChildAddButton).setOnClickListener(v -> showChildrenDialog());
        removeButton.setOnClickListener(v -> {
            // Removing and then refreshing disables the button once the last child is gone, for
            // example when going from one child to zero.
            searchParameter.removeLastChildCriterion();
            refresh();
        });
        refresh();
    }

    public final void showChildrenDialog() {
        // Passes the current children, so the dialog returns them plus the new one and setChildren
        // replaces the whole list.
        ChildrenDialogFragment dialog = ChildrenDialogFragment.newInstance(context, searchParameter.getChildren());
        dialog.setListener(new ChildrenDialogFragment.Listener() {
            @Override
            public void onChildrenChanged(List<HRSHotelChildAccommodationCriterion> newChildren) {
                searchParameter.setChildren(newChildren);
                refresh();
            }
        });
        dialog.show(fragmentManager, ChildrenDialogFragment.class.getSimpleName());
    }

    public final void refresh() {
        List<HRSHotelChildAccommodationCriterion> children = searchParameter.getChildren();
        countView.setText(String.valueOf(children.size()));
        removeButton.setEnabled(!children.isEmpty());
        // The list of added children may be absent from the layout; the count and the remove
        // button are used without a check.
        if (childrenView != null) {
            childrenView.setChildren(children);
        }
    }
}
