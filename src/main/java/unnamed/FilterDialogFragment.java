/*
 * Dialog for editing hotel filters and the sort order; pressing the positive button hands both to
 * a FilterListener. newInstance packs the button labels, an optional tablet weight and the
 * starting settings into the arguments. onAttach injects the providers, and onCreateContentView
 * calls initViews, which wires the sort spinner and the two filter components, priceFilter and
 * hotelFilter, to a single changeListener. onViewCreated then loads the argument or saved settings
 * into those components. Every edit lands in the shared filterSettings and refreshes the reset
 * header. The positive button, however, rebuilds fresh settings from the components themselves.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garnolor.android.R;
import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.components.filter.SortingSettings;
import com.garnolor.android.common.widget.CustomTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class FilterDialogFragment extends BaseDialogFragment {

    public static final String LOG_TAG = "vTb";
    public static final String TAG = FilterDialogFragment.class.getSimpleName();
    /**
     * The negation of its isLoginRequired result is the includeBusiness argument of
     * buildSortingOptions.
     */
    public CorporateProfileManager tariffConfig;
    public SearchParameterStore.CurrentLocationFactory resultCallback;
    /**
     * The spinner adapter consults this to enable the company rates entry when neither the flag
     * nor the default sorting already does.
     */
    public CompanyRatesChecker companyRatesChecker;
    /**
     * Handed to the spinner adapter, whose isSortTypeSelected compares against its
     * getDefaultSorting value.
     */
    public AppPreferences sortingProvider;
    /**
     * Passed to the HotelFilterPanel built in initViews.
     */
    public CurrencyConverter2 pricingProvider;
    /**
     * Passed to the HotelFilterSection built in initViews.
     */
    public LastUsedFilterStore tariffProvider;
    public View sortWrapperLayout;
    public TextView resetButtonText;
    public CustomTitleView customTitleView;
    /**
     * Working copy of the filters. changeListener writes each edit into it, applyFilterSettings
     * replaces it, and its getActiveFilterCount drives the reset header. It is saved with the
     * instance state, but onPositiveButtonClicked reads the widgets, not this field.
     */
    public FilterSettings filterSettings = new FilterSettings();
    /**
     * Replaced by applySortingSettings and saved with the instance state; buildSortingSettings
     * reads the spinner instead.
     */
    public SortingSettings sortingSettings = new SortingSettings();
    public Spinner sortingSpinner;
    public HotelFilterPanel priceFilter;
    public HotelFilterSection hotelFilter;
    /**
     * This field and the next five flags are saved in onSaveInstanceState and restored at the top
     * of initViews. The first five decide which spinner entries the adapter enables, and
     * includeSortOption shows or hides the sort section.
     */
    public boolean businessTariff;
    public boolean businessGoldTariff;
    public boolean companyRatesSorting;
    public boolean mobileSpecialSorting;
    public boolean hotTariffSorting;
    public boolean includeSortOption;
    /**
     * A single instance serves both filter components, so every edit reaches filterSettings the
     * same way.
     */
    public final FilterChangeListener changeListener = new FilterChangeListener();
    public FilterListener listener;
    /**
     * Last count shown in the header. Starting at -1 lets the first updateFilterCount get past its
     * unchanged check for any count of zero or more.
     */
    public int appliedFilterCount = -1;
    /**
     * Which options the last search result offers; set before the dialog shows.
     */
    public boolean breakfastFilterVisible = true;
    /**
     * This flag and the next three are passed to hotelFilter.setOptionsVisible only in initViews;
     * the setters just store the field, so later changes don't reach the section.
     */
    public boolean flexFilterVisible = true;
    public boolean creditCardFilterVisible = true;
    public boolean topQualityFilterVisible = true;
    public boolean amenityFiltersVisible = true;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_custom_fill_height;
    }

    @Override
    public boolean onPositiveButtonClicked() {
        notifyListener(buildFilterSettings(), buildSortingSettings());
        dismiss();
        return true;
    }

    /**
     * Reads the current widget values into a new FilterSettings. The pairing used here (rating to
     * setDistance, distance to setRadius, breakfast to setExclusive) must stay the mirror image of
     * applyFilterSettings, so that a value survives a round trip.
     */
    public final FilterSettings buildFilterSettings() {
        FilterSettings sortingSettings = new FilterSettings();
        sortingSettings.setQuery(priceFilter.getHotelName());
        sortingSettings.setStars(priceFilter.getCategoryValue());
        sortingSettings.setDistance(priceFilter.getRatingValue());
        sortingSettings.setMinPrice(priceFilter.getPriceMin());
        sortingSettings.setMaxPrice(priceFilter.getPriceMax());
        sortingSettings.setRadius(priceFilter.getDistanceValue());
        sortingSettings.setExclusive(priceFilter.isBreakfastChecked());
        sortingSettings.setSortedByDistance(hotelFilter.isSortedByDistance());
        sortingSettings.setFreeCancellation(hotelFilter.isFreeCancellation());
        sortingSettings.setRefundable(hotelFilter.isRefundable());
        sortingSettings.setBrandCodes(hotelFilter.getBrandCodes());
        sortingSettings.setCategories(hotelFilter.getCategories());
        sortingSettings.setAmenities(hotelFilter.getAmenities());
        return sortingSettings;
    }

    public final SortingSettings buildSortingSettings() {
        // Starts from the default sort type and keeps it when there is no activity or no selected
        // label; for example, an empty selection yields that default.
        SortingSettings.SortType sortType = SortingSettings.SortType.HRS_RECOMMENDATION;
        String sortingString = (String) sortingSpinner.getSelectedItem();
        if (getActivity() != null && !TextUtils.isEmpty(sortingString)) {
            sortType = SortingSettings.SortType.fromLocalizedString(getActivity(), sortingString.toString());
        }
        SortingSettings ss = new SortingSettings();
        // A label that fromLocalizedString can't map gives null, and the new SortingSettings then
        // keeps its own constructor default.
        if (sortType != null) {
            ss.setSortType(sortType);
        }
        return ss;
    }

    @Override
    public boolean onNegativeButtonClicked() {
        // Cancel dismisses without calling the listener, so any edits are dropped.
        dismiss();
        return true;
    }

    /**
     * Turns on the five sort flags that the adapter checks; includeSortOption is left unchanged.
     */
    public void enableAllSortOptions() {
        setBusinessTariff(true);
        setBusinessGoldTariff(true);
        setMobileSpecialSorting(true);
        setHotTariffSorting(true);
        setCompanyRatesSorting(true);
    }

    /**
     * Either business flag enables the business tariff entry.
     */
    public final boolean isBusinessSorting() {
        return businessTariff || businessGoldTariff;
    }

    public void setBusinessGoldTariff(boolean bgt) {
        businessGoldTariff = bgt;
    }

    public void setBusinessTariff(boolean bt) {
        businessTariff = bt;
    }

    public void setCompanyRatesSorting(boolean ct) {
        companyRatesSorting = ct;
    }

    public void setHotTariffSorting(boolean ht) {
        hotTariffSorting = ht;
    }

    public void setMobileSpecialSorting(boolean ms) {
        mobileSpecialSorting = ms;
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so the injected providers are set by the time
        // initViews uses them.
        FilterDialogInjector.inject(this, ApplicationComponentHolder.Companion.getComponent());
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in initViews and onViewCreated. The two filter
        // components also save their own state, which requires initViews to have created them.
        outState.putParcelable("state_filter_settings", filterSettings);
        outState.putBoolean("state_has_company_rates_sorting", companyRatesSorting);
        outState.putParcelable("state_sorting_settings", sortingSettings);
        outState.putBoolean("state.sorting.business.tariff", businessTariff);
        outState.putBoolean("state.sorting.business.gold.tariff", businessGoldTariff);
        outState.putBoolean("state_sorting_hot_tariff", hotTariffSorting);
        outState.putBoolean("state_sorting_mobile_special", mobileSpecialSorting);
        outState.putBoolean("state_include_sort_option", includeSortOption);
        priceFilter.saveState(outState);
        hotelFilter.saveState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments seed the widgets only on first creation; after recreation the saved settings
        // take their place and the arguments are ignored.
        if (savedInstanceState == null) {
            // getArguments() is dereferenced directly, so the fragment must be created with
            // arguments, as newInstance does.
            if (getArguments().containsKey("arg_filter_settings")) {
                applyFilterSettings((FilterSettings) getArguments().get("arg_filter_settings"));
            }
            if (getArguments().containsKey("arg_sorting_settings")) {
                applySortingSettings((SortingSettings) getArguments().get("arg_sorting_settings"));
            }
        } else {
            if (savedInstanceState.containsKey("state_filter_settings")) {
                applyFilterSettings((FilterSettings) savedInstanceState.getParcelable("state_filter_settings"));
            }
            if (savedInstanceState.containsKey("state_sorting_settings")) {
                applySortingSettings((SortingSettings) savedInstanceState.getParcelable("state_sorting_settings"));
            }
        }
        // applyFilterSettings doesn't touch the header, so this call syncs it with the loaded
        // settings; 0 is what collapse receives if the count is zero.
        updateFilterCount(0);
    }

    public void setIncludeSortOption(boolean is) {
        includeSortOption = is;
    }

    public void setBreakfastFilterVisible(boolean visible) {
        breakfastFilterVisible = visible;
    }

    public void setFlexFilterVisible(boolean visible) {
        flexFilterVisible = visible;
    }

    public void setCreditCardFilterVisible(boolean visible) {
        creditCardFilterVisible = visible;
    }

    public void setTopQualityFilterVisible(boolean visible) {
        topQualityFilterVisible = visible;
    }

    public void setAmenityFiltersVisible(boolean visible) {
        amenityFiltersVisible = visible;
    }

    @Override
    public void onContentViewCreated(View contentView) {
    }

    public final void setSortWrapperVisible(boolean vl) {
        if (vl)
            sortWrapperLayout.setVisibility(View.VISIBLE);
        else
            sortWrapperLayout.setVisibility(View.GONE);

    }

    // Shows or hides the reset header depending on the number of active filters.
    public final void updateFilterCount(int vl) {
        // Does nothing until initViews has found the title view.
        if (customTitleView != null && filterSettings != null) {
            int filterCount = filterSettings.getActiveFilterCount();
            // An unchanged count returns early, so the header animates and the text is rewritten
            // only on a change; for example, going from 2 to 2 does nothing.
            if (appliedFilterCount == filterCount) {
                return;
            }
            // Example: going from 0 to 3 expands a collapsed header and shows the plural text with
            // 3; going from 3 to 0 collapses it, passing vl through.
            if (filterCount > 0) {
                if (customTitleView.isCollapsed()) {
                    customTitleView.expand();
                }
            } else {
                if (!customTitleView.isCollapsed()) {
                    customTitleView.collapse(vl);
                }
            }
            appliedFilterCount = filterCount;
            updateResetText(appliedFilterCount);
        }
    }

    public final void updateResetText(int filterCount) {
        // A count of exactly one uses the singular text; every other count, 0 included, uses the
        // plural text with the number filled in.
        if (filterCount == 1) {
            resetButtonText.setText(getString(R.string.Filter_Dialog_Reset_Text_sg));
        } else {
            resetButtonText.setText(getString(R.string.Filter_Dialog_Reset_Text_pl, Integer.toString(filterCount)));
        }
    }

    public final void initViews(final View view, Bundle savedInstanceState) {
        // Flags are restored first because setSortWrapperVisible at the end reads
        // includeSortOption.
        if (savedInstanceState != null) {
            businessTariff = savedInstanceState.getBoolean("state.sorting.business.tariff");
            businessGoldTariff = savedInstanceState.getBoolean("state.sorting.business.gold.tariff");
            mobileSpecialSorting = savedInstanceState.getBoolean("state_sorting_mobile_special");
            hotTariffSorting = savedInstanceState.getBoolean("state_sorting_hot_tariff");
            includeSortOption = savedInstanceState.getBoolean("state_include_sort_option");
            companyRatesSorting = savedInstanceState.getBoolean("state_has_company_rates_sorting");
        }
        // These view ids belong to the layout inflated in onCreateContentView.
        sortWrapperLayout = view.findViewById(R.id.filter_dialog_sort_warpping_layout);
        customTitleView = view.findViewById(R.id.custom_title_view);
        resetButtonText = view.findViewById(R.id.custom_title_view_text1);
        view.findViewById(R.id.filter_dialog_reset_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset loads an empty FilterSettings into filterSettings and every widget, then
                // refreshes the header with collapse argument 1.
                applyFilterSettings(new FilterSettings());
                updateFilterCount(1);
            }
        });
        sortingSpinner = view.findViewById(R.id.sortingSpinner);
        // hasCorporateId and the negated login requirement decide which business entries
        // buildSortingOptions keeps.
        List<String> sortDescriptions =
                buildSortingOptions(AppPreferences.requireInstance().hasCorporateId(), !(tariffConfig.isLoginRequired()));
        ArrayAdapter<String> sortingAdapter =
                new SortingSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item,
                        sortDescriptions, sortingProvider);
        sortingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortingSpinner.setAdapter(sortingAdapter);
        // Saved panel state is restored before setCallbacks, so changeListener is not yet attached
        // while the panel restores.
        priceFilter = new HotelFilterPanel(getActivity(), pricingProvider);
        priceFilter.bindViews(view);
        if (savedInstanceState != null) {
            priceFilter.restoreState(savedInstanceState);
        }
        // The breakfast control is always hidden here.
        priceFilter.setBreakfastVisible(false);
        priceFilter.setCallbacks(changeListener);
        hotelFilter = new HotelFilterSection(getActivity(), tariffProvider);
        hotelFilter.bindViews(view, savedInstanceState);
        hotelFilter.setCallbacks(changeListener);
        // The visibility flags are read only here, so they must be set before the view is created.
        hotelFilter.setOptionsVisible(flexFilterVisible, creditCardFilterVisible, topQualityFilterVisible, amenityFiltersVisible);
        setSortWrapperVisible(includeSortOption);
    }

    /**
     * Tablets get a width weight of 0.666. Arguments, including both button texts, are always
     * attached.
     */
    public static FilterDialogFragment newInstance(Context context, FilterSettings filterSettings,
                                                             SortingSettings sortingSettings) {
        FilterDialogFragment fragment = new FilterDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_pos_button_text", context.getString(R.string.Dialog_okButton));
        args.putString("arg_neg_button_text", context.getString(R.string.Menu_Cancel));
        if (HotelUtils.isTablet(context)) {
            args.putFloat("arg_weight", 0.666f);
        }
        // A null setting is left out, so onViewCreated finds no key for it and those widgets keep
        // their defaults.
        if (filterSettings != null || sortingSettings != null) {
            if (filterSettings != null) {
                args.putParcelable("arg_filter_settings", filterSettings);
            }
            if (sortingSettings != null) {
                args.putParcelable("arg_sorting_settings", sortingSettings);
            }
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs before the view is returned, so the widgets exist by the time
        // onViewCreated applies settings.
        View contentView = inflater.inflate(R.layout.jolo_dialog_filter, container, false);
        initViews(contentView, savedInstanceState);
        return contentView;
    }

    /**
     * Starts from the sortings string array, copied into a modifiable list. Business tariff is
     * dropped only when both flags are false; company rates is dropped whenever includeBusiness is
     * false. Example: hasCorporate true with includeBusiness false keeps business tariff but drops
     * company rates. remove(Object) drops the first equal label and does nothing if none matches.
     */
    public final List<String> buildSortingOptions(boolean hasCorporate, boolean includeBusiness) {
        List<String> sortDescription = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sortings)));
        if (!hasCorporate && !includeBusiness) {
            sortDescription.remove(getString(R.string.Result_Sort_Business_Tariff));
        }
        if (!includeBusiness) {
            sortDescription.remove(getString(R.string.Result_Sort_Company_Rates));
        }
        return sortDescription;
    }

    /**
     * Stores a new FilterSettings built from the argument, then pushes each field into its widget
     * using the inverse of buildFilterSettings' pairing. Needs priceFilter and hotelFilter from
     * initViews, and leaves the header for the caller to refresh.
     */
    public final void applyFilterSettings(FilterSettings filterSettings) {
        this.filterSettings = new FilterSettings(filterSettings);
        priceFilter.setHotelName(this.filterSettings.getQuery());
        priceFilter.setPriceRange(this.filterSettings.getMinPrice(), this.filterSettings.getMaxPrice());
        priceFilter.setCategoryProgress(this.filterSettings.getStars());
        priceFilter.setRatingValue(this.filterSettings.getDistance());
        priceFilter.setDistanceValue(this.filterSettings.getRadius());
        priceFilter.setBreakfastChecked(this.filterSettings.isExclusive());
        hotelFilter.setRefundable(this.filterSettings.isRefundable());
        hotelFilter.setSortedByDistance(this.filterSettings.isSortedByDistance());
        hotelFilter.setFreeCancellation(this.filterSettings.isFreeCancellation());
        hotelFilter.setBrandCodes(this.filterSettings.getBrandCodes());
        hotelFilter.setCategories(this.filterSettings.getCategories());
        hotelFilter.setAmenities(this.filterSettings.getAmenities());
    }

    public final void notifyListener(FilterSettings filterSettings, SortingSettings sortingSettings) {
        // With no listener set, the results are not delivered anywhere.
        if (this.listener != null) {
            this.listener.onFiltersApplied(filterSettings, sortingSettings);
        }
    }

    public final void applySortingSettings(SortingSettings sortingSettings) {
        // Keeps the argument object itself as sortingSettings.
        this.sortingSettings = sortingSettings;
        // The position comes from matching the sort type's localized label against the adapter's
        // items, so it depends on the labels from buildSortingOptions. setSelection runs only when
        // that index is below the spinner count.
        int index = ((SortingSpinnerAdapter) sortingSpinner.getAdapter()).getItems().indexOf(this.sortingSettings
                .getSortType(getActivity()).getLocalizedString(getActivity()));
        if (sortingSpinner.getCount() > index)
            sortingSpinner.setSelection(index);
    }

    public void setFilterListener(FilterListener filterListener) {
        listener = filterListener;
    }

    /**
     * Receives the freshly built settings when the positive button is pressed.
     */
    public interface FilterListener {

        void onFiltersApplied(FilterSettings filterSettings, SortingSettings sortingSettings);
    }

    /**
     * Adapter over the sort labels that disables and greys out the entries the current flags don't
     * allow.
     */
    private class SortingSpinnerAdapter extends ArrayAdapter<String> {

        /**
         * Assigned the constructor's list; getCount, getView and getDropDownView read from it.
         */
        public List<String> items = new ArrayList<>();
        public final AppPreferences provider;
        /**
         * Position-to-label snapshot read by matchesItemAt. It reflects items as of the last
         * rebuildPositionMap, which the constructor calls.
         */
        public final SparseArray<String> positionMap = new SparseArray<>();

        public SortingSpinnerAdapter(Context context, int resource,
                              List<String> objects, AppPreferences preferences) {
            super(context, resource, objects);
            provider = preferences;
            items = objects;
            rebuildPositionMap();
        }

        public List<String> getItems() {
            return items;
        }

        public final void rebuildPositionMap() {
            positionMap.clear();
            int index = 0;
            for (String item : items) {
                positionMap.put(index++, item);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEnabled(int i) {
            // Without an activity the getString calls below can't run, so every entry is reported
            // disabled.
            FragmentActivity activity = FilterDialogFragment.this.getActivity();
            if (activity == null) {
                return false;
            }
            // The current selection is always enabled, whatever the flags say.
            if (FilterDialogFragment.getSortingSpinner(FilterDialogFragment.this).getSelectedItemPosition() == i) {
                return true;
            }
            // Each gated entry is enabled by its flag or by being the default sorting in
            // preferences. For example, the hot deal entry is disabled when hotTariffSorting is
            // false and the default sorting is something else.
            if (matchesItemAt(i, FilterDialogFragment.this.getString(R.string.Result_Sort_MobileSpecial))) {
                return FilterDialogFragment.isMobileSpecialSorting(FilterDialogFragment.this) || isSortTypeSelected(SortingSettings.SortType.MOBILE_SPECIAL);
            } else if (matchesItemAt(i, FilterDialogFragment.this.getString(R.string.Result_Sort_HotDeal))) {
                return FilterDialogFragment.isHotTariffSorting(FilterDialogFragment.this) || isSortTypeSelected(SortingSettings.SortType.HOT_TARIFF);
            } else if (matchesItemAt(i, FilterDialogFragment.this.getString(R.string.Result_Sort_Business_Tariff))) {
                return FilterDialogFragment.isBusinessSortingEnabled(FilterDialogFragment.this) || isSortTypeSelected(SortingSettings.SortType.BUSINESS_TARIFF);
            } else if (matchesItemAt(i, FilterDialogFragment.this.getString(R.string.Result_Sort_Company_Rates))) {
                // Company rates is also enabled when companyRatesChecker reports company rates.
                if (FilterDialogFragment.isCompanyRatesSorting(FilterDialogFragment.this) || this.isSortTypeSelected(SortingSettings.SortType.CORPORATE_HOTELS)) {
                    return true;
                } else {
                    return FilterDialogFragment.this.companyRatesChecker.hasCompanyRates();
                }
            } else {
                // Entries without a gate are always enabled.
                return true;
            }
        }

        /**
         * Compares against the stored default sorting, not the spinner's current choice.
         */
        public final boolean isSortTypeSelected(SortingSettings.SortType sortingType) {
            return sortingType.equals(SortingSettings.SortType.fromSortValue(getContext(), this.provider.getDefaultSorting()));
        }

        /**
         * An absent or empty label at position i never matches.
         */
        public final boolean matchesItemAt(int i, String item) {
            return !TextUtils.isEmpty(positionMap.get(i)) && positionMap.get(i).equals(item);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as a TextView; only a null convertView asks the superclass
            // for a new one.
            TextView view = (TextView) convertView;
            if (convertView == null) {
                view = (TextView) super.getDropDownView(position, null, parent);
            }
            String item = items.get(position);
            view.setText(item);
            // Each row gets an id derived from its label through SortingSettings.getViewId.
            view.setId(SortingSettings.getViewId(getContext().getApplicationContext(), item));
            view.setTextColor(ColorResolver.resolve(getContext(), R.color.primary_grey));
            // Disabled rows are marked disabled and drawn in a lighter grey. Enabled rows are set
            // back explicitly, because a recycled row may still carry an earlier state.
            if (!isEnabled(position)) {
                view.setEnabled(false);
                view.setTextColor(ColorResolver.resolve(getContext(), R.color.bright_grey));
            } else {
                view.setEnabled(true);
                view.setTextColor(ColorResolver.resolve(getContext(), R.color.primary_grey));
            }
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = super.getView(position, null, parent);
            }
            // Lets long labels wrap onto more than one line.
            if (convertView instanceof TextView) {
                ((TextView) convertView).setSingleLine(false);
            }
            convertView.setId(SortingSettings.getViewId(getContext().getApplicationContext(), items.get(position)));
            // Left padding is set to zero while the other sides keep their values.
            convertView.setPadding(0, convertView.getPaddingTop(), convertView.getPaddingRight(),
                    convertView.getPaddingBottom());
            return convertView;
        }
    }

    /**
     * Routes every edit from both filter components into filterSettings and refreshes the header.
     * Each callback writes the field of the setter it calls, whatever the callback's name.
     */
    private class FilterChangeListener implements HotelFilterPanel.FilterCallbacks, HotelFilterSection.Callbacks {

        @Override
        public void onHotelNameChanged(String hotelName) {
            // An unchanged name is ignored. The first name set on a null query refreshes with
            // collapse argument 0; later edits refresh with 1.
            if (!hotelName.equals(getFilterSettings(FilterDialogFragment.this).getQuery())) {
                if (getFilterSettings(FilterDialogFragment.this).getQuery() == null) {
                    getFilterSettings(FilterDialogFragment.this).setQuery(hotelName);
                    refreshFilterCount(FilterDialogFragment.this, 0);
                } else {
                    getFilterSettings(FilterDialogFragment.this).setQuery(hotelName);
                    refreshFilterCount(FilterDialogFragment.this, 1);
                }
            }
        }

        @Override
        public void onPriceRangeChanged(int minPrice, int maxPrice) {
            getFilterSettings(FilterDialogFragment.this).setMinPrice(minPrice);
            getFilterSettings(FilterDialogFragment.this).setMaxPrice(maxPrice);
            refreshFilterCount(FilterDialogFragment.this, 1);
        }

        @Override
        public void onCategoryChanged(int category) {
            getFilterSettings(FilterDialogFragment.this).setStars(category);
            refreshFilterCount(FilterDialogFragment.this, 1);
        }

        @Override
        public void onRatingChanged(double rating) {
            getFilterSettings(FilterDialogFragment.this).setDistance(rating);
            refreshFilterCount(FilterDialogFragment.this, 1);
        }

        @Override
        public void onDistanceChanged(double distance) {
            getFilterSettings(FilterDialogFragment.this).setRadius(distance);
            refreshFilterCount(FilterDialogFragment.this, 1);
        }

        @Override
        public void onBreakfastChanged(boolean checked) {
            getFilterSettings(FilterDialogFragment.this).setExclusive(checked);
            refreshFilterCount(FilterDialogFragment.this, 1);
        }

        @Override
        public void onRatingsChanged(Set<String> ratings) {
            getFilterSettings(FilterDialogFragment.this).setBrandCodes(ratings);
            refreshFilterCount(FilterDialogFragment.this, 1);
        }

        @Override
        public void onCategoriesChanged(Set<String> categories) {
            getFilterSettings(FilterDialogFragment.this).setCategories(categories);
            refreshFilterCount(FilterDialogFragment.this, 1);
        }

        @Override
        public void onChainsChanged(Set<String> chains) {
            getFilterSettings(FilterDialogFragment.this).setAmenities(chains);
            refreshFilterCount(FilterDialogFragment.this, 1);
        }

        @Override
        public void onAmenityToggled(boolean toggled) {
            getFilterSettings(FilterDialogFragment.this).setSortedByDistance(toggled);
            refreshFilterCount(FilterDialogFragment.this, 1);
        }

        @Override
        public void onCategoryToggled(boolean toggled) {
            getFilterSettings(FilterDialogFragment.this).setFreeCancellation(toggled);
            refreshFilterCount(FilterDialogFragment.this, 1);
        }

        @Override
        public void onBreakfastChanged2(boolean toggled) {
            getFilterSettings(FilterDialogFragment.this).setRefundable(toggled);
            refreshFilterCount(FilterDialogFragment.this, 1);
        }
    }

    /**
     * These static accessors let the inner classes reach the fragment's fields and methods.
     */
    public static Spinner getSortingSpinner(FilterDialogFragment fragment) {
        return fragment.sortingSpinner;
    }

    public static boolean isMobileSpecialSorting(FilterDialogFragment fragment) {
        return fragment.mobileSpecialSorting;
    }

    public static boolean isHotTariffSorting(FilterDialogFragment fragment) {
        return fragment.hotTariffSorting;
    }

    public static boolean isBusinessSortingEnabled(FilterDialogFragment fragment) {
        return fragment.isBusinessSorting();
    }

    public static boolean isCompanyRatesSorting(FilterDialogFragment fragment) {
        return fragment.companyRatesSorting;
    }

    public static FilterSettings getFilterSettings(FilterDialogFragment fragment) {
        return fragment.filterSettings;
    }

    /**
     * Forwards vl to updateFilterCount as the collapse argument.
     */
    public static void refreshFilterCount(FilterDialogFragment fragment, int vl) {
        fragment.updateFilterCount(vl);
    }
}
