/*
 * Drives the list under a destination input field. The list shows either recent destinations under
 * a shortcuts header (current location, company locations, a last-searches title) or suggestions
 * filtered by the typed text. The host forwards each text change to onTextChanged, where the
 * minimum search length decides which adapter is attached. Picks from the list, the
 * current-location row or the company-locations screen reach the listener through
 * notifyItemSelected, and list and company picks set suppressSuggestions. Listeners are added to
 * locationManager in onViewCreated and removed in onDestroyView, and their callbacks refresh the
 * company-locations row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateLocations;
import com.garnolor.android.common.model.autocompletion.AutoCompletionLocation;
import com.garnolor.android.common.model.autocompletion.DestinationItem;
import com.garnolor.android.common.util.TouchListView;
import com.garnolor.android.search.companylocations.CompanyLocationsActivity;

import java.util.Locale;

public class LocationSuggestionsFragment extends BaseFragment3 implements AdapterView.OnItemClickListener, CorporateManagerBase.LocationEventListener, SearchStateListener {
    /**
     * Chinese, Japanese and Korean use a lower character threshold for autocompletion
     */
    public static int getMinSearchLength() {
        boolean accept2CharSearches = "zh".equals(Locale.getDefault().getLanguage())
                || "ja".equals(Locale.getDefault().getLanguage())
                || "ko".equals(Locale.getDefault().getLanguage());

        return accept2CharSearches ? 2 : 3;
    }

    public SuggestionAdapter suggestionAdapter;

    public DestinationAutocompleteAdapter<DestinationItem> historyAdapter;

    public TouchListView suggestionList;

    public View shortcutsHeader;

    public View currentLocationLayout;

    public View companyLocationLayout;

    public DestinationTextFormatter preferences;
    public CorporateProfileManager locationManager;
    public AutoCompletionRepository searchHistory;
    public DestinationHistory historyProvider;

    public LocationSuggestionsListener listener;

    /**
     * Set after a list or company-location pick and cleared by onTextChanged once the text length
     * changes; while set, text changes only show the history list.
     */
    public boolean suppressSuggestions = false;

    public static LocationSuggestionsFragment newInstance() {
        return new LocationSuggestionsFragment();
    }

    @Override
    public void onAttach(Context context) {
        inject();

        super.onAttach(context);
    }

    @Override
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_search_mask_location_input_suggestions, container, false);
        // Inflated without a parent because it is attached to the list later as a header view, not
        // added to the layout.
        shortcutsHeader = inflater.inflate(R.layout.frame_search_mask_location_shortcuts, null);
        currentLocationLayout = shortcutsHeader.findViewById(R.id.current_location_layout);
        companyLocationLayout = shortcutsHeader.findViewById(R.id.company_location_layout);
        suggestionList = (TouchListView) view.findViewById(R.id.suggestion_list);
        suggestionList.setOnTouchListener(new TouchInterceptListener());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        locationManager.addLocationEventListener((CorporateManagerBase.LocationEventListener) this);
        locationManager.addSearchStateListener((SearchStateListener) this);
        updateCompanyLocationRow();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapters need the activity, so they are built here; the list starts on history, and
        // the header is added before the adapter is attached.
        suggestionAdapter = new SuggestionAdapter(getActivity(), preferences, searchHistory, false);
        historyAdapter = new DestinationAutocompleteAdapter<>(getActivity(), historyProvider.getItems(), preferences);
        updateHistoryHeader();
        suggestionList.setAdapter(historyAdapter);
        suggestionList.setOnItemClickListener(this);
        // The current-location row reports a null item to the listener.
        currentLocationLayout.setOnClickListener(view -> notifyItemSelected(null));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onShown();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        locationManager.removeLocationEventListener((CorporateManagerBase.LocationEventListener) this);
        locationManager.removeSearchStateListener((SearchStateListener) this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 345 is the request code used when updateCompanyLocationRow starts
        // CompanyLocationsActivity, and only a RESULT_OK answer is handled.
        if (requestCode == 345 && resultCode == Activity.RESULT_OK) {
            final CorporateLocations selected = (CorporateLocations) data.getSerializableExtra("extra_selected_location");
            onCorporateLocationSelected(selected);
        }
    }

    /**
     * Converts the chosen company location into an autocompletion entry with fixed type "FPOI" and
     * selection type 1; a null selection is ignored and nothing is reported.
     */
    public final void onCorporateLocationSelected(CorporateLocations selected) {
        if (selected != null) {
            AutoCompletionLocation location = new AutoCompletionLocation();
            location.setLocationName(selected.getName());
            location.setLocationId(selected.getLocationId());
            location.setPoiId(selected.getPoiId());
            location.setIso3Country(selected.getIso3Country());
            location.setLocationType("FPOI");
            location.setLocationSelectionType(1);
            setSuppressSuggestions(true);
            notifyItemSelected(location);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With header views the list wraps its adapter in a WrapperListAdapter whose positions
        // include the header, so the single shortcuts header is subtracted. For example, tapping
        // the first history entry gives position 1 and item index 0. Suggestions are tagged with
        // matchmaker value 1 and history entries with 3; if the adapter is neither, null is
        // reported.
        Adapter adapter = parent.getAdapter();
        final int headerCount;
        if (adapter instanceof WrapperListAdapter) {
            WrapperListAdapter wrapper = (WrapperListAdapter) adapter;
            adapter = wrapper.getWrappedAdapter();
            headerCount = 1;
        } else {
            headerCount = 0;
        }

        DestinationItem target = null;
        if (adapter == suggestionAdapter) {
            target = (DestinationItem) suggestionAdapter.getItem(position - headerCount);
            DestinationItem.applyMatchmakerInfo(target, 1);
        } else if (adapter == historyAdapter) {
            target = historyAdapter.getItem(position - headerCount);
            DestinationItem.applyMatchmakerInfo(target, 3);
        }

        setSuppressSuggestions(true);
        notifyItemSelected(target);
    }

    public final void notifyItemSelected(DestinationItem item) {
        if (listener != null) {
            listener.onItemPicked(item);
        }
    }

    public void setListener(LocationSuggestionsListener listener) {
        this.listener = listener;
    }

    public void setSuppressSuggestions(boolean on) {
        suppressSuggestions = on;
    }


    /**
     * With a threshold of 3, going from "ber" to "be" falls below it and returns to the history
     * list, while "be" to "ber" reaches it and attaches the suggestion list filtered by "ber".
     * "ber" to "berl" filters again, and "b" to "be" does nothing. While suppressSuggestions is
     * set the history list is shown instead, and the flag is lifted at the end of any call where
     * the lengths differ. Both strings must be non-null.
     */
    public void onTextChanged(String previous, String current) {
        final int textLengthThreshold = getMinSearchLength();

        //Clear suggestion if user already typed enough characters and he is removing it
        final boolean hasReachedBelowThreshold = previous.length() >= textLengthThreshold
                && current.length() < textLengthThreshold;

        if (suppressSuggestions || hasReachedBelowThreshold) {
            //clear suggestion
            showAdapter(false);
        } else
            //Text has just reached the threshold
            if (previous.length() < textLengthThreshold
                    && current.length() >= textLengthThreshold) {
                showFilteredHistory(current);
            } else if (current.length() >= textLengthThreshold) {
                showFilteredSuggestions(current);
            }
        // Suppression is lifted whenever the length changed.
        if (isTextShortened(previous, current)) {
            // Re-enable suggestions once the text length changes
            setSuppressSuggestions(false);
        }
    }

    /**
     * True whenever the lengths differ, so longer text also counts.
     */
    public final boolean isTextShortened(String previous, String current) {
        return previous.length() != current.length();
    }

    /**
     * Does nothing before onCreateView has set companyLocationLayout. The row is shown only when a
     * company profile is available, non-null and holds at least one location. Tapping it starts
     * CompanyLocationsActivity for result with request code 345, which onActivityResult answers.
     */
    public final void updateCompanyLocationRow() {
        if (companyLocationLayout != null) {
            if (locationManager.isCompanyProfileAvailable()
                    && locationManager.getCompanyProfile() != null
                    && !CommonUtils.isEmptyCollection(locationManager.getCompanyProfile().getLocations())) {
                companyLocationLayout.setVisibility(View.VISIBLE);
                View viewLocation = shortcutsHeader.findViewById(R.id.company_location_layout);
                viewLocation.setOnClickListener(view -> {
                    HotelUtils.startFragmentForResult(LocationSuggestionsFragment.this, new Intent(getActivity(), CompanyLocationsActivity.class), 345);
                });
            } else {
                companyLocationLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void showFilteredSuggestions(CharSequence charSequence) {
        // The adapter is swapped only when suggestions are not already attached, so further typing
        // just refilters; Filter.filter runs asynchronously, and the adapter updates when
        // filtering finishes.
        if (suggestionList.getAdapter() != suggestionAdapter) {
            showAdapter(true);
        }
        suggestionAdapter.getFilter().filter(charSequence);
    }

    public final void showFilteredHistory(CharSequence current) {
        // Always re-attaches the suggestion adapter before filtering, which drops the shortcuts
        // header.
        showAdapter(true);
        suggestionAdapter.getFilter().filter(current);
    }

    public final void showAdapter(boolean history) {
        // Detaching first lets the header be removed or added while no adapter is attached. true
        // attaches the suggestion adapter without a header; false reloads the history adapter from
        // historyProvider, restores the header and attaches history.
        suggestionList.setAdapter(null);
        if (history) {
            suggestionList.removeHeaderView(shortcutsHeader);
            suggestionList.setAdapter(suggestionAdapter);
        } else {
            historyAdapter.clear();
            historyAdapter.addAll(historyProvider.getItems());
            updateHistoryHeader();
            suggestionList.setAdapter(historyAdapter);
        }
    }

    public final void updateHistoryHeader() {
        // The header is added only when none is present, so repeated calls never stack it, and it
        // is not selectable. The last-searches title uses a plural string chosen by the history
        // count and is hidden when history is empty, while the rest of the header stays visible.
        if (suggestionList.getHeaderViewsCount() == 0) {
            suggestionList.addHeaderView(shortcutsHeader, null, false);
        }
        TextView lastSearchText = shortcutsHeader.findViewById(R.id.last_searches_list_header);

        if (historyAdapter.getCount() > 0) {
            //The header hosts current location + last searches text, we only want the last searches text to be hidden
            lastSearchText.setVisibility(View.VISIBLE);
            String lastSearchTextString = getResources().getQuantityString(R.plurals.Search_Location_Input_Header_History, historyAdapter.getCount());
            lastSearchText.setText(lastSearchTextString);
        } else {
            lastSearchText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLocationsReady() {
        updateCompanyLocationRow();
    }

    @Override
    public void onRangeChanged(int positionStart, int itemCount) {
    }

    @Override
    public void onItemCountChanged(int count) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onDataStatusChanged(int status) {
        // Only status 3 refreshes the row, and the update is posted to the UI thread because it
        // touches views; a fragment with no activity skips it.
        if (status == 3 && getActivity() != null) {
            getActivity().runOnUiThread(this::updateCompanyLocationRow);
        }
    }

    /**
     * Claims the whole gesture for the list: on ACTION_DOWN the parent is told not to intercept
     * until ACTION_UP, the event goes to the list's own onTouchEvent, and true is always returned.
     */
    private static class TouchInterceptListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //keep the parent from intercepting touch events
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            //hand the event over to the list itself
            v.onTouchEvent(event);
            return true;
        }
    }

    public interface LocationSuggestionsListener {
        boolean isCompanyLocationsAvailable();

        void onShown();

        void onItemPicked(DestinationItem item);
    }
}
