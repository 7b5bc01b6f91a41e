// Stand-in for Play services' maps SupportMapFragment: the fragment that holds a map; there is no map renderer here, so it shows an empty frame.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

/**
 * Has no getMapAsync, so no map is ever handed to a callback.
 */
public class SupportMapFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
