/*
 * Holds up to three references, set by attach (fragment only) or bind (all three). When registered
 * as a lifecycle observer, it drops them all on ON_DESTROY. onLocationInputReady works only while
 * a holder is bound, and shouldUseCurrentLocation reads nothing but its argument. The result and
 * button callbacks are empty, so forwarding to them changes nothing.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.search.SearchMaskFragment;

/**
 * What the search mask leaves to its delegate: whether an empty destination searches around the
 * device, and the search text once the location field is ready. The delegate follows the
 * fragment's lifecycle and lets go of it when it is destroyed. This delegate shows no dialog and
 * starts no request of its own, so the results that the fragment passes on need nothing here.
 */
public class SearchMaskDelegate implements LifecycleEventObserver {

    public SearchMaskFragment fragment;
    public View contentView;
    public SearchParameterHolder searchParameterHolder;

    public void attach(SearchMaskFragment fragment) {
        // attach leaves contentView and searchParameterHolder as they were, so
        // onLocationInputReady does nothing until bind supplies a holder.
        this.fragment = fragment;
    }

    public void bind(SearchMaskFragment fragment, View contentView, SearchParameterHolder searchParameterHolder) {
        this.fragment = fragment;
        this.contentView = contentView;
        this.searchParameterHolder = searchParameterHolder;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_DESTROY acts. Clearing all three means this object no longer holds the fragment
        // or view, and later calls find no holder.
        if (event == Lifecycle.Event.ON_DESTROY) {
            fragment = null;
            contentView = null;
            searchParameterHolder = null;
        }
    }

    /**
     * An empty field takes the last search text back, unless that was the current location.
     */
    public void onLocationInputReady(LocationInputController locationInput) {
        // A field that already has text is left alone, so typed input is never overwritten here.
        if (searchParameterHolder == null || !TextUtils.isEmpty(locationInput.getLocationText())) {
            return;
        }
        String searchText = searchParameterHolder.getSearchParameter().getSearchType();
        // With no fragment bound, the current-location check is skipped and any non-empty text is
        // restored.
        if (!TextUtils.isEmpty(searchText) && (fragment == null || !fragment.isCurrentLocationInput(searchText))) {
            locationInput.setLocationText(searchText, false);
        }
    }

    /**
     * Without a picked destination the search goes around the device location.
     */
    public boolean shouldUseCurrentLocation(SearchParameter searchParameter) {
        // A null location with a null or empty language code gives true; if either one is set, the
        // result is false.
        return searchParameter.getLocation() == null && TextUtils.isEmpty(searchParameter.getLanguageCode());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onPositiveButtonClick(SimpleDialogFragment dialog) {
    }

    public void onNegativeButtonClick(SimpleDialogFragment dialog) {
    }
}
