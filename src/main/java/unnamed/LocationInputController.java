/*
 * Wires the search mask's destination TextView to a LocationSuggestionsFragment. Focus or a click
 * attaches the fragment and shows its container. Every edit goes through afterTextChanged to the
 * LocationListener, and to the fragment with the old and the new text. A pick from the fragment
 * comes back through onItemPicked. The host drives resume, pause and stop: resumed gates opening
 * on focus, and resume resets previousText. notifyChanges lets setLocationText write the field
 * without reporting the edit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garnolor.android.R;
import com.garnolor.android.common.model.autocompletion.DestinationItem;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;

/**
 * The destination field of the search mask (locationEditText) with its suggestions below it (in
 * search_location_suggestions): typing filters the autocompletion, history and company locations;
 * a pick puts its name into the field and goes to the listener. An empty field, or the
 * current-location label, searches around the device location.
 */
public class LocationInputController implements TextWatcher, LocationSuggestionsFragment.LocationSuggestionsListener {

    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final TextView locationText;
    public final View suggestionsContainer;
    public final MyHrsAccountManager accountManager;
    public final CorporateProfileManager corporateProfileManager;
    public final LocationProvider locationProvider;
    public final CorporateConfigurationProcessManager corporateConfigurationProcessManager;
    public final CorporateBookingProvider corporateBookingProvider;
    public final ViewActionHelper viewActionHelper;
    /**
     * Both the listener and the checker are optional; every use checks them for null first.
     */
    public LocationListener locationListener;
    public LocationChecker locationChecker;
    /**
     * The text before the latest edit, passed with the new text to the suggestions; it is kept by
     * beforeTextChanged, afterTextChanged and resume.
     */
    public String previousText = "";
    /**
     * False only while setLocationText writes a text that must not be reported.
     */
    public boolean notifyChanges = true;
    /**
     * Focus opens the suggestions only between resume and pause; a click opens them in any state.
     */
    public boolean resumed;

    public LocationInputController(Activity activity, FragmentManager fragmentManager, View contentView, MyHrsAccountManager accountManager,
                                   CorporateProfileManager corporateProfileManager, LocationProvider locationProvider,
                                   CorporateConfigurationProcessManager corporateConfigurationProcessManager,
                                   CorporateBookingProvider corporateBookingProvider, ViewActionHelper viewActionHelper) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.accountManager = accountManager;
        this.corporateProfileManager = corporateProfileManager;
        this.locationProvider = locationProvider;
        this.corporateConfigurationProcessManager = corporateConfigurationProcessManager;
        this.corporateBookingProvider = corporateBookingProvider;
        this.viewActionHelper = viewActionHelper;
        this.locationText = (TextView) contentView.findViewById(R.id.locationEditText);
        this.suggestionsContainer = contentView.findViewById(R.id.search_location_suggestions);
        // While the field is empty, the hint shows the current-location label.
        locationText.setHint(R.string.Hotel_Search_Current_Location);
        locationText.addTextChangedListener(this);
        // Only a focus gain while resumed opens the list, so focus restored before resume leaves
        // it closed.
        locationText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && resumed) {
                showSuggestions();
            }
        });
        locationText.setOnClickListener(view -> showSuggestions());
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public void setLocationChecker(LocationChecker locationChecker) {
        this.locationChecker = locationChecker;
    }

    public String getLocationText() {
        return locationText.getText().toString();
    }

    /**
     * Puts the text into the field; with notify the listener hears of it as of typed text.
     */
    public void setLocationText(String text, boolean notify) {
        // setText runs the text watcher synchronously, so afterTextChanged sees this flag before
        // it is restored. With notify false, as in refresh's label write, neither the listener nor
        // the fragment hears of the text.
        notifyChanges = notify;
        locationText.setText(text == null ? "" : text);
        notifyChanges = true;
    }

    public final LocationSuggestionsFragment findSuggestions() {
        // The fragment is looked up by its class simple name, the same tag showSuggestions commits
        // it with, so a fragment the FragmentManager restored is reused.
        return (LocationSuggestionsFragment) fragmentManager.findFragmentByTag(LocationSuggestionsFragment.class.getSimpleName());
    }

    public final void showSuggestions() {
        // If the container is already visible with a fragment present, nothing is done and the
        // listener is not set again.
        if (isSuggestionListShowing()) {
            return;
        }
        LocationSuggestionsFragment suggestions = findSuggestions();
        if (suggestions == null) {
            suggestions = LocationSuggestionsFragment.newInstance();
            // commit is asynchronous, so findSuggestions may still return null right afterwards;
            // that is why the listener is set on the new instance directly.
            fragmentManager.beginTransaction()
                    .replace(R.id.search_location_suggestions, suggestions, LocationSuggestionsFragment.class.getSimpleName())
                    .commit();
        }
        suggestions.setListener(this);
        suggestionsContainer.setVisibility(View.VISIBLE);
    }

    public boolean isSuggestionListShowing() {
        // Both conditions are needed: a visible container whose fragment cannot be found yet, as
        // just after a commit, counts as not showing.
        return suggestionsContainer.getVisibility() == View.VISIBLE && findSuggestions() != null;
    }

    /**
     * Hides the suggestions and the keyboard.
     */
    public void dismissSuggestions() {
        suggestionsContainer.setVisibility(View.GONE);
        // Clearing focus means a later tap into the field produces a fresh focus gain.
        locationText.clearFocus();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; in that case the keyboard is left as it is.
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(locationText.getWindowToken(), 0);
        }
    }

    /**
     * Shows the current-location label for input that means the device location, and updates the
     * company locations of the suggestions.
     */
    public void refresh() {
        String text = getLocationText();
        // Only non-empty text is checked, and only when a checker is set; the label is written
        // without notify so the listener does not take it as new input.
        if (locationChecker != null && text.length() > 0 && locationChecker.isCurrentLocationInput(text)) {
            setLocationText(activity.getString(R.string.Hotel_Search_Current_Location), false);
        }
        LocationSuggestionsFragment suggestions = findSuggestions();
        // getView is null until the fragment's view exists, so the company row is updated only
        // once that view has been created.
        if (suggestions != null && suggestions.getView() != null) {
            suggestions.updateCompanyLocationRow();
        }
    }

    public void resume() {
        resumed = true;
        // Syncs previousText with the field, so the next edit is compared with what the field
        // holds now.
        previousText = getLocationText();
    }

    public void pause() {
        resumed = false;
    }

    public void stop() {
        dismissSuggestions();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Runs before every change, including those made by setLocationText, so previousText holds
        // the text just before the edit.
        previousText = text.toString();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        String current = text.toString();
        // With notifyChanges false, neither the listener nor the suggestions hear of the change,
        // but previousText is still updated at the end.
        if (notifyChanges && locationListener != null) {
            locationListener.onLocationTextChanged(current);
        }
        LocationSuggestionsFragment suggestions = findSuggestions();
        // The fragment is told of the edit only once its view exists.
        if (notifyChanges && suggestions != null && suggestions.getView() != null) {
            suggestions.onTextChanged(previousText, current);
        }
        previousText = current;
    }

    @Override
    public boolean isCompanyLocationsAvailable() {
        // The suggestions ask through this whether to offer company locations; the corporate
        // profile manager gives the answer.
        return corporateProfileManager.isCompanyProfileAvailable();
    }

    @Override
    public void onShown() {
        // Called from the suggestions fragment; it makes the container visible without the checks
        // in showSuggestions.
        suggestionsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * null is the current location.
     */
    @Override
    public void onItemPicked(DestinationItem item) {
        if (item == null) {
            // The text is written with notify true, so afterTextChanged reports the label or the
            // name to onLocationTextChanged before onDestinationSelected follows.
            setLocationText(activity.getString(R.string.Hotel_Search_Current_Location), true);
        } else {
            setLocationText(item.getDisplayName(), true);
        }
        // The list and keyboard are already hidden by the time the listener runs.
        dismissSuggestions();
        if (locationListener != null) {
            locationListener.onDestinationSelected(item);
        }
    }

    /**
     * Implemented by the host: onLocationTextChanged runs for every reported edit, and
     * onDestinationSelected runs for a pick, with null meaning the current location.
     */
    public interface LocationListener {
        void onLocationTextChanged(String location);

        void onDestinationSelected(DestinationItem destination);
    }

    /**
     * Tells refresh whether the typed text stands for the device location.
     */
    public interface LocationChecker {
        boolean isCurrentLocationInput(String locationInput);
    }
}
