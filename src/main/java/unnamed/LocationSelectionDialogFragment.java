/*
 * Builds its view in code: a title TextView above a ListView of names, filled from the locations
 * that newInstance stores in the argument bundle. A tap looks up the location by its row position
 * and passes it, with the clicked row and the root layout, to the OnLocationSelectedListener. The
 * fragment then removes itself: by dismiss when it runs as a dialog, or by a remove transaction
 * when it is embedded.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garnolor.android.R;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of the places that an ambiguous destination matched. It shows as a
 * dialog, or embedded in a container of the result screen.
 */
public class LocationSelectionDialogFragment extends DialogFragment {

    /**
     * The listener is not part of the arguments, so it is lost when the fragment is recreated and
     * must be set again.
     */
    public OnLocationSelectedListener listener;

    public static LocationSelectionDialogFragment newInstance(Context context, boolean cancelable, List<HRSLocation> locations) {
        LocationSelectionDialogFragment fragment = new LocationSelectionDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_title", context.getString(R.string.Hotel_Search_Select_Location));
        args.putBoolean("arg_cancelable", cancelable);
        // The list is copied into an ArrayList so the bundle holds a Serializable list whatever
        // List type the caller passed.
        args.putSerializable("arg_locations", new ArrayList<>(locations));
        fragment.setArguments(args);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setId(R.id.location_title_layout);
        TextView title = new TextView(getContext());
        title.setText(getArguments() != null ? getArguments().getString("arg_title") : null);
        root.addView(title);
        ListView list = new ListView(getContext());
        List<HRSLocation> locations = getLocations();
        List<String> names = new ArrayList<>();
        for (HRSLocation location : locations) {
            // A row shows the display name, or the location name when the display name is null;
            // rows keep the list's order, so one position indexes both.
            names.add(location.getDisplayName() != null ? location.getDisplayName() : location.getLocationName());
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // The clicked row goes as titleView and the root layout as dialogView.
        list.setOnItemClickListener((parent, view, position, id) -> select(locations.get(position), view, root));
        root.addView(list);
        return root;
    }

    @SuppressWarnings("unchecked")
    public final List<HRSLocation> getLocations() {
        Object locations = getArguments() != null ? getArguments().getSerializable("arg_locations") : null;
        // Missing arguments or a missing list give an empty list, and the view then shows only the
        // title.
        return locations != null ? (List<HRSLocation>) locations : new ArrayList<>();
    }

    public final void select(HRSLocation location, View titleView, View dialogView) {
        // The listener runs before the fragment is removed, while its views are still attached.
        if (listener != null) {
            listener.onLocationSelected(location, titleView, dialogView);
        }
        // getDialog is non-null only when the fragment is shown as a dialog; when embedded it
        // removes itself through its fragment manager, and with no manager nothing is removed.
        if (getDialog() != null) {
            dismiss();
        } else if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(HRSLocation location, View titleView, View dialogView);
    }
}
