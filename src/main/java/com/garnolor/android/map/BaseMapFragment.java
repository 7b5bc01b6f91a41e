/*
 * Gives subclasses a two-layer frame built in code: a plain map view with a centered ProgressBar
 * drawn over it. Once the view exists, it hands the fragment's single MapDelegate to their
 * onMapReady, then starts fading the loading view.
 */
package com.garnolor.android.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import unnamed.HideLoadingListener;
import unnamed.MapDelegate;

/**
 * A fragment that shows a map: the map surface under a loading view, which fades out once the
 * map is ready. The map keeps the markers and camera moves that the subclasses give it.
 */
public abstract class BaseMapFragment extends Fragment {
    public static final long LOADING_FADE_MILLIS = 300L;

    public final MapDelegate map = new MapDelegate();
    public View mMapView;
    public View mLoadingView;
    public boolean mapReady;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        mMapView = new View(requireContext());
        root.addView(mMapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoadingView = new ProgressBar(requireContext());
        // Added after the map view, so the FrameLayout draws it on top.
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before onMapReady, so subclass code that checks mapReady during that call already
        // sees true.
        mapReady = true;
        // Called synchronously, right after the view is created and before the loading view starts
        // to fade.
        onMapReady(map);
        // A 300 ms alpha animation; HideLoadingListener is given this fragment to act on when the
        // animation ends.
        mLoadingView.animate().alpha(0f).setDuration(LOADING_FADE_MILLIS).setListener(new HideLoadingListener(this)).start();
    }

    /**
     * The map can take markers from now on.
     */
    public abstract void onMapReady(MapDelegate map);
}
