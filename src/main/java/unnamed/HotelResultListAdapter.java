/*
 * Feeds a scrolling list of hotel search results in which adapter positions differ from indices
 * into the hotels list. Row 0 is always the search header and row 1 normally the price note;
 * optional divider rows sit at firstHeaderPosition and secondHeaderPosition, and an expand-search
 * row can end the list. getItemViewType, getItemCount and getHotelByAdapterPosition all encode
 * this layout and must change together. Setters store state, and most of them call a notify method
 * so onBindViewHolder re-renders from the fields. Hotel rows are filled by HotelRowBinder, and
 * taps update selectedPosition through ItemClickHandler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.components.filter.SortingSettings;
import com.garnolor.android.common.components.filter.SortingSettings.SortType;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.searchresult.BaseSearchResultHotelModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HotelResultListAdapter extends LastUpdatedFormatter<HotelRowBinder.ViewHolder> {

    /**
     * Header view types start at 1 because getItemViewType returns 0 for hotel rows, which
     * onCreateViewHolder treats as its default.
     */
    private static final int TYPE_SORT_YOUR_RESULT_MARKER      = 0x1;
    private static final int TYPE_CUSTOMER_COMPANY_RATE_MARKER = 0x2;
    private static final int TYPE_PRICE_INFO                   = 0x3;
    private static final int TYPE_SEARCH_SUMMARY               = 0x4;
    private static final int TYPE_EXPAND_SEARCH                = 0x5;

    public final  LayoutInflater             inflater;
    public final  SearchParameterStore       searchParamsProvider;
    /**
     * Set to true by clearResults and cleared only when setResults receives a non-empty list.
     * While true, the top row uses the plain summary layout and the price note text is hidden.
     */
    public        boolean                    priceInfoHidden;
    public        View.OnClickListener       expandSearchListener;
    public        View.OnClickListener       hintClickListener;
    public        int                        timezoneOffset;
    public        String                     favoriteInfo;
    public        String                     favoriteName;
    /**
     * Guards the shared-element listener in onBindViewHolder so it is attached only on the first
     * bind of the top row.
     */
    public        boolean                    transitionListened;
    public        SortType                   sortType;
    public        boolean                    showClearFilters;
    public        boolean                    expandSearchVisible;
    /**
     * Read by bindSearchDates; when true the room and guest summary is not appended, though the
     * date range still shows.
     */
    public        boolean                    searchDatesHidden;
    /**
     * Adapter positions of the two divider rows, already shifted by setHeaderLabels, or -1 when a
     * divider is absent. The item count, the view type and the position-to-hotel mapping all read
     * these fields.
     */
    public        int                        firstHeaderPosition  = -1;
    public        String                     firstHeaderText;
    public        int                        secondHeaderPosition = -1;
    public        String                     secondHeaderText;
    public        ArrayList<SearchResultHotelModel> hotels;
    /**
     * Holds an adapter position, not a hotel index, of the tapped row; -1 means nothing is
     * selected.
     */
    public        int                        selectedPosition     = -1;
    public        HotelRowBinder             hotelBinder;
    public        SelectionListener          selectionListener;
    public final  Context                    appContext;
    public final  Activity                   activity;
    public final  CorporateProfileManager    dividerStyle;
    public        SortListener               sortListener;
    public        View.OnClickListener       infoClickListener;

    /**
     * The hotels list is kept by reference, so clearResults empties the caller's list as well.
     */
    public HotelResultListAdapter(Activity activity, ArrayList<SearchResultHotelModel> hotels, SearchParameterStore searchParamsProvider, CorporateProfileManager dividerStyle, HotelRowBinder hotelBinder) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.dividerStyle = dividerStyle;
        this.hotels = hotels;
        inflater = LayoutInflater.from(activity);
        setHasStableIds(true);
        this.searchParamsProvider = searchParamsProvider;
        this.hotelBinder = hotelBinder;
    }

    /**
     * Changes what getItemCount returns without notifying; the expand row appears or disappears on
     * the next notify call, such as the one in setResults.
     */
    public void setExpandSearchVisible(boolean expandSearchVisible) {
        this.expandSearchVisible = expandSearchVisible;
    }

    /**
     * Only row 0 is refreshed because the clear-filters hint lives in the main header bound there.
     */
    public void setShowClearFilters(boolean showClearFilters) {
        this.showClearFilters = showClearFilters;
        notifyItemChanged(0);
    }

    public void setInfoClickListener(View.OnClickListener l) {
        infoClickListener = l;
    }

    public void setExpandSearchListener(View.OnClickListener l) {
        expandSearchListener = l;
    }

    public void setHintClickListener(View.OnClickListener hintClickListener) {
        this.hintClickListener = hintClickListener;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
        notifyDataSetChanged();
    }

    public void setSortListener(SortListener listener) {
        this.sortListener = listener;
    }


    /**
     * Ids equal adapter positions, so with the stable-id setting from the constructor an id
     * follows the position, not the hotel, when rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The checks run in a fixed order. The expand check precedes the position 1 check, so with no
     * hotels and the expand row on, the count is 2 and row 1 becomes the expand row rather than
     * the price note.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SEARCH_SUMMARY;
        }

        if(expandSearchVisible && position == getItemCount() - 1)
        {
            return TYPE_EXPAND_SEARCH;
        }

        if (position == 1) {
            return TYPE_PRICE_INFO;
        }
        if (firstHeaderPosition > -1 && firstHeaderPosition == position) {
            return TYPE_SORT_YOUR_RESULT_MARKER;
        }

        if (secondHeaderPosition > -1 && secondHeaderPosition == position) {
            return TYPE_CUSTOMER_COMPANY_RATE_MARKER;
        }

        // Any other position is a hotel row.
        return 0;
    }

    @Override
    public int getItemCount() {
        // With an empty list the count starts at -1, so adding 2 leaves only the top row and drops
        // the price note. For example, 0 hotels with no dividers and no expand row gives 1, while
        // 3 hotels and one divider give 3 + 1 + 2 = 6.
        int hotelCount = hotels.size();
        if(hotelCount == 0)
        {
            hotelCount--;
        }

        if (secondHeaderPosition > -1) {
            hotelCount++;
        }

        if (firstHeaderPosition > -1) {
            hotelCount++;
        }
        int itemCount = hotelCount + 2;
        if(expandSearchVisible)
        {
            itemCount++;
        }
        return itemCount;
    }

    /**
     * Returns an index into the hotels list, not an adapter position, and -1 when the model is
     * absent; ArrayList.indexOf compares with equals.
     */
    public int indexOfHotel(SearchResultHotelModel hotelByAdapterPosition) {
        return hotels.indexOf(hotelByAdapterPosition);
    }

    /**
     * Both divider types share hotel_result_divider_row, and only the second can get a branded
     * bottom border. Every type is wrapped in HotelRowBinder.ViewHolder so binding works with one
     * holder class.
     */
    @Override
    public HotelRowBinder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_SORT_YOUR_RESULT_MARKER) {
            view = inflateDividerRow(parent);
            return new HotelRowBinder.ViewHolder(view);
        }

        if (viewType == TYPE_CUSTOMER_COMPANY_RATE_MARKER) {
            view = createBorderedDivider(parent);
            return new HotelRowBinder.ViewHolder(view);
        }

        if (viewType == TYPE_PRICE_INFO) {
            view = inflater.inflate(R.layout.jolo_result_list_header_price_info, parent, false);
            return new HotelRowBinder.ViewHolder(view);
        }

        if (viewType == TYPE_SEARCH_SUMMARY) {
            view = inflater.inflate(R.layout.jolo_result_list_header, parent, false);
            return new HotelRowBinder.ViewHolder(view);
        }


        if (viewType == TYPE_EXPAND_SEARCH) {
            view = inflater.inflate(R.layout.jolo_result_list_expand_search, parent, false);
            return new HotelRowBinder.ViewHolder(view);
        }

        view = inflater.inflate(R.layout.jolo_hotel_result_row_single, parent, false);

        return new HotelRowBinder.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotelRowBinder.ViewHolder holder, int position) {
        // Each non-hotel type returns early, so the hotel lookup further down runs only for hotel
        // rows.
        int viewType = getItemViewType(position);

        if (viewType == TYPE_SEARCH_SUMMARY) {
            // The plain summary is used when results were cleared or the list is empty. Otherwise
            // the full header is bound, with sort, hints and favorite info.
            if (priceInfoHidden || CommonUtils.isEmptyCollection(hotels)) {
                bindSearchSummary(holder.itemView);
            } else {
                bindMainHeader(holder.itemView);
            }

            // Attaches once to the activity's shared-element enter transition so the date editor
            // fades in when that transition starts.
            if (!transitionListened) {
                transitionListened = true;
                Transition sharedElementEnterTransition = activity.getWindow().getSharedElementEnterTransition();
                sharedElementEnterTransition.addListener(new SharedElementFadeListener(sharedElementEnterTransition, holder.itemView.findViewById(R.id.edit_search_dates)));
            }

            return;
        }

        if (viewType == TYPE_PRICE_INFO) {
            bindPriceInfoHeader(holder.itemView);

            return;
        }

        if (viewType == TYPE_SORT_YOUR_RESULT_MARKER) {
            holder.titleView.setText(firstHeaderText);
            return;
        }

        if (viewType == TYPE_CUSTOMER_COMPANY_RATE_MARKER) {
            holder.titleView.setText(secondHeaderText);
            return;
        }

        if(viewType == TYPE_EXPAND_SEARCH)
        {
            bindExpandSearch(holder.itemView);
            return;
        }

        // Null when the position maps outside the hotels list; the row is then left unbound.
        final SearchResultHotelModel hotel = getHotelAt(position);

        if (hotel == null) {
            return;
        }

        prepareRow(holder.rowLayout);

        // The description carries the hotel-list index: dividers before the row are subtracted,
        // then the two top rows. For example, the second hotel gets
        // hotel1|name|city|price|currency|rating.
        if (TestAutomation.isEnabled()) {
            int adapterPosition = position;

            if (secondHeaderPosition > -1 && position > secondHeaderPosition) {
                adapterPosition--;
            }

            if (firstHeaderPosition > -1 && position > firstHeaderPosition) {
                adapterPosition--;
            }

            adapterPosition = adapterPosition - 2;

            holder.itemView.setContentDescription(new StringBuilder().append("hotel").append(adapterPosition).append("|").append(hotel.getName()).append("|").append(hotel.getCity()).append("|").append(hotel.getPrice()).append("|").append(hotel.getCurrency()).append("|").append(hotel.getRating()).toString());
        }

        // Rows whose holder has no details view are left without hotel data.
        if (holder.detailsView == null) {
            return;
        }


        // The click handler captures this position, which becomes selectedPosition when the row is
        // tapped.
        hotelBinder.bind(holder, hotel, position, selectedPosition, new ItemClickHandler(position));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Returns an id only when selectedPosition maps to a model. getHotelAt gives an empty model
     * for non-hotel rows and null past the end of the list.
     */
    public String getSelectedHotelId() {
        if (selectedPosition < 0) {
            return null;
        }

        BaseSearchResultHotelModel selectedHotel = getHotelAt(selectedPosition);

        if (selectedHotel != null) {
            return selectedHotel.getHotelId();
        }

        return null;
    }

    /**
     * Non-hotel rows yield a new empty model instead of null, so headers and the expand row always
     * produce an object. Only hotel rows that fall outside the list return null.
     */
    public SearchResultHotelModel getHotelAt(int position) {

        switch (getItemViewType(position)) {

            case TYPE_SORT_YOUR_RESULT_MARKER:
            case TYPE_CUSTOMER_COMPANY_RATE_MARKER:
            case TYPE_PRICE_INFO:
            case TYPE_SEARCH_SUMMARY:
            case TYPE_EXPAND_SEARCH:
                return new SearchResultHotelModel();

            default:
                return getHotelByAdapterPosition(position);
        }
    }

    /**
     * Maps an adapter position to a hotel index by subtracting each divider at or before it, then
     * the two top rows. With 3 hotels and a divider at 3, position 4 becomes 4 - 1 - 2 = 1, the
     * second hotel; position 2 lies before the divider and maps to 0.
     */
    public final SearchResultHotelModel getHotelByAdapterPosition(int position) {
        int adapterPosition = position;

        if (firstHeaderPosition >= 0 && position >= firstHeaderPosition) {
            adapterPosition--;
        }

        if (secondHeaderPosition >= 0 && position >= secondHeaderPosition) {
            adapterPosition--;
        }

        adapterPosition = adapterPosition - 2;

        // Results outside the list, such as the top rows, give null.
        if (adapterPosition >= 0 && adapterPosition < hotels.size()) {
            return hotels.get(adapterPosition);
        }

        return null;
    }

    public final void hideHintLayout(View row) {
        row.findViewById(R.id.result_header_hint_click_Layout).setVisibility(View.GONE);
    }

    /**
     * Shows the hint block and sets each text view from its resource id; an id of 0 hides that
     * view instead.
     */
    public final void bindHint(View row, int titleRessourceId, int subTitleRessourceId, int messageRessourceId) {
        View hintLayout = row.findViewById(R.id.result_header_hint_click_Layout);
        hintLayout.setVisibility(View.VISIBLE);
        TextView headerTitleImportant = (TextView) row.findViewById(R.id.result_header_hint_title_important);
        TextView headerTitleNormal = (TextView) row.findViewById(R.id.result_header_hint_title_normal);
        TextView headerMessage = (TextView) row.findViewById(R.id.result_header_hint_message);

        if (titleRessourceId != 0) {
            headerTitleImportant.setText(titleRessourceId);
        } else {
            headerTitleImportant.setVisibility(View.GONE);
        }

        if (subTitleRessourceId != 0) {
            headerTitleNormal.setText(subTitleRessourceId);
        } else {
            headerTitleNormal.setVisibility(View.GONE);
        }

        if (messageRessourceId != 0) {
            headerMessage.setText(messageRessourceId);
        } else {
            headerMessage.setVisibility(View.GONE);
        }

        AppPreferences.requireInstance().savePreferences();
        // The listener field is read at click time, so a listener set later still takes effect.
        hintLayout.setOnClickListener(ClickListeners.wrap(view -> {
            if (hintClickListener != null) {
                hintClickListener.onClick(view);
            }
        }));
    }

    /**
     * Must run after the info text and hint visibility are final, since the wrapper is shown only
     * when either of them is visible.
     */
    public final void bindHeaderInfo(View row) {
        TextView infoText = (TextView) row.findViewById(R.id.result_header_infoText);
        View hint = row.findViewById(R.id.result_header_hint_click_Layout);
        View headerInfoLayout = row.findViewById(R.id.result_header_info_wrapper_layout);

        if ((infoText.getVisibility() == View.VISIBLE) || (hint.getVisibility() == View.VISIBLE)) {
            headerInfoLayout.setVisibility(View.VISIBLE);

            return;
        }

        headerInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Requires sortType to be set; bindMainHeader calls this only when it is non-null.
     */
    public final void bindSortHeader(View row) {
        String str = sortType.getLocalizedString(activity);
        TextView sortTextView = (TextView) row.findViewById(R.id.result_header_sort_message);
        sortTextView.setText(String.format("", new Object[]{appContext.getString(R.string.Filter_Button_Sorting), str}));

        if (TestAutomation.isEnabled()) {
            sortTextView.setContentDescription(SortingSettings.getContentDescription(appContext.getApplicationContext(), str));
        }

        View sortInfoButton = row.findViewById(R.id.result_header_sort_info);

        // Rows are recycled, so the else branch both hides the info button and drops its click
        // listener.
        if (sortType.hasAdditionalInfoText()) {
            sortInfoButton.setVisibility(View.VISIBLE);

            sortInfoButton.setOnClickListener(ClickListeners.wrap(view -> {
                if (sortListener != null) {
                    sortListener.onSortChanged(sortType);
                }
            }));
        } else {
            sortInfoButton.setVisibility(View.GONE);
            sortInfoButton.setOnClickListener(null);
        }
    }

    /**
     * Writes the date range with weekdays, then the room and guest summary unless
     * searchDatesHidden is set. Under test automation, the content description holds both dates as
     * yyyy-MM-dd Z in the US locale, then the three counts separated by '|'.
     */
    public final void bindSearchDates(View row, Date from, Date to, int adultCount, int roomCount, int childCount) {
        TextView dateTextView = (TextView) row.findViewById(R.id.result_header_date_search_merged);
        dateTextView.setText(HotelUtils.formatDateWithWeekday(activity, from) + " - " + HotelUtils.formatDateWithWeekday(activity, to));

        if (!searchDatesHidden) {
            dateTextView.append(String.format("", new Object[]{HotelUtils.getRoomGuestSummary(activity, adultCount, roomCount, childCount)}));
        }

        if (TestAutomation.isEnabled()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd Z", Locale.US);
            String dateDescription = format.format(from) + " - " + format.format(to);
            dateTextView.setContentDescription(dateDescription + "|" + adultCount + "|" + roomCount + "|" + childCount);
        }
    }

    /**
     * Stores the favorite data read by bindMainHeader and redraws every row.
     */
    public void setFavoriteInfo(String favoriteInfo, String favoriteName, int timezoneoffset) {
        this.favoriteName = favoriteName;
        this.favoriteInfo = favoriteInfo;
        this.timezoneOffset = timezoneoffset;
        notifyDataSetChanged();
    }

    public final void setInfoText(View row, String text) {
        ((TextView) row.findViewById(R.id.result_header_infoText)).setText(text);
    }

    /**
     * Reads the single and double room counts from the stored search parameters. One single room
     * and no double, or one double and no single, counts as a single booking. Only such a booking
     * without an unassigned child gets the short price text; 1 single plus 1 double gets the long
     * text.
     */
    public final void bindPriceInfoHeader(View row) {
        SearchParameter sp = searchParamsProvider.readSearchParameter();
        int adults = sp.getSingleRoomCount();
        int rooms = sp.getDoubleRoomCount();

        TextView headerInfo = (TextView) row.findViewById(R.id.price_info_header_text);

        if (priceInfoHidden) {
            headerInfo.setVisibility(View.GONE);
        } else {
            headerInfo.setVisibility(View.VISIBLE);
            boolean unisgnedChildExists = ChildAccommodationUtils.hasUnassignedChild(sp.getChildren());
            boolean isSingle = (adults == 1 && rooms == 0) || (rooms == 1 && adults == 0);

            if (isSingle && !unisgnedChildExists)
                headerInfo.setText(appContext.getResources().getString(R.string.Result_Hotel_List_Price_Description_Short));
            else
                headerInfo.setText(appContext.getResources().getString(R.string.Result_Hotel_List_Price_Description));
        }
    }

    /**
     * Binds the full top row in this order: dates, favorite text, hint, info wrapper, sort row and
     * clear-filters hint. The wrapper step must follow the text and hint steps, whose visibility
     * it reads.
     */
    public final void bindMainHeader(View row) {
        SearchParameter sp = searchParamsProvider.readSearchParameter();
        bindSearchDates(row, sp.getArrivalDate().getTime(), sp.getDepartureDate().getTime(), sp.getSingleRoomCount(), sp.getDoubleRoomCount(), sp.getChildren()
                .size());

        TextView infoText = (TextView) row.findViewById(R.id.result_header_infoText);

        //Just show something if we have content
        if ((!TextUtils.isEmpty(favoriteInfo)) || (favoriteName != null)) {
            // Only favoriteName decides visibility here; a non-empty favoriteInfo with a null name
            // still hides the text.
            if (favoriteName != null) {
                setInfoText(row, String.format(appContext.getString(R.string.Hotel_Search_FavoriteNotAvail_Message), new Object[]{favoriteName}));
                infoText.setVisibility(View.VISIBLE);
            } else {
                infoText.setVisibility(View.GONE);
            }
        } else {
            infoText.setVisibility(View.GONE);
        }

        // The hint is hidden first so a recycled row does not keep it once the offset check no
        // longer shows it.
        hideHintLayout(row);

        if (getItemCount() > 0) {
            if (isTimezoneShifted(timezoneOffset)) {
                bindHint(row, 0, 0, R.string.Hotel_List_Timezone_Shift_Hint_Short);
            }
        }

        View headerInfoButton = row.findViewById(R.id.header_info);
        headerInfoButton.setOnClickListener(ClickListeners.wrap(view -> {
            if (infoClickListener != null) {
                infoClickListener.onClick(view);
            }
        }));

        bindHeaderInfo(row);

        // The sort row is only ever shown here; bindSearchSummary hides it on the other path.
        if (!CommonUtils.isEmptyCollection(hotels)) {
            row.findViewById(R.id.sort_by_layout).setVisibility(View.VISIBLE);
        }

        if (sortType != null) {
            bindSortHeader(row);
        }

        if(showClearFilters){
            row.findViewById(R.id.hint_no_results_clear_filters).setVisibility(View.VISIBLE);
        } else {
            row.findViewById(R.id.hint_no_results_clear_filters).setVisibility(View.GONE);
        }
    }

    public final boolean isTimezoneShifted(int timezoneOffset) {
        return !TimezoneUtils.isSameOffset(null, timezoneOffset);
    }

    /**
     * Takes the list by reference, and the header positions are hotel-list indices that
     * setHeaderLabels converts. priceInfoHidden is cleared only for a non-empty list, so after
     * clearResults an empty result keeps the plain summary.
     */
    public void setResults(ArrayList<SearchResultHotelModel> hotels, int firstHeaderPosition, String firstHeaderText, int secondHeaderPosition, String secondHeaderText, int timezoneOffset) {
        this.hotels = hotels;
        this.timezoneOffset = timezoneOffset;

        if (!CommonUtils.isEmptyCollection(hotels)) {
            priceInfoHidden = false;
        }

        setHeaderLabels(firstHeaderPosition, firstHeaderText, secondHeaderPosition, secondHeaderText);

        notifyDataSetChanged();
    }

    /**
     * Converts divider positions given as hotel-list indices into adapter positions. With first 2
     * and second 0, second is not after first, so first becomes 3; both then gain 2 for the top
     * rows, giving second 2 and first 5. Equal inputs put the second divider above the first.
     */
    public final void setHeaderLabels(int firstHeaderPosition, String firstHeaderText, int secondHeaderPosition, String secondHeaderText) {
        this.firstHeaderPosition = firstHeaderPosition;
        this.firstHeaderText = firstHeaderText;
        this.secondHeaderPosition = secondHeaderPosition;
        this.secondHeaderText = secondHeaderText;

        // The header that comes later in the list is shifted by the one before it
        if ((this.firstHeaderPosition >= 0) && (this.secondHeaderPosition >= 0)) {
            if (this.secondHeaderPosition <= this.firstHeaderPosition) {
                this.firstHeaderPosition += 1;
            } else if (this.firstHeaderPosition < this.secondHeaderPosition) {
                this.secondHeaderPosition += 1;
            }
        }

        // Skip the search summary and price info rows at the top
        this.firstHeaderPosition += (this.firstHeaderPosition >= 0 ? 2 : 0);

        this.secondHeaderPosition += (this.secondHeaderPosition < 0 ? 0 : 2);
    }

    /**
     * Used for the second divider type. The bottom border is shown and tinted with the branding
     * color only for a logged-in profile that has branding.
     */
    public final View createBorderedDivider(ViewGroup parent) {
        View v = inflater.inflate(R.layout.hotel_result_divider_row, parent, false);

        if ((dividerStyle.isLoggedIn()) && (dividerStyle.getBranding() != null)) {
            int color = dividerStyle.getBranding().getColor();

            View view = v.findViewById(R.id.divider_botoom_border);
            view.setVisibility(View.VISIBLE);
            view.setBackgroundColor(color);
        }
        return v;
    }

    public final View inflateDividerRow(ViewGroup parent) {
        return inflater.inflate(R.layout.hotel_result_divider_row, parent, false);
    }

    /**
     * Bolds the first occurrence of the name from getSearchType inside the formatted message. When
     * the resulting text does not contain that name, indexOf gives -1 and plain text is set
     * instead.
     */
    public final void bindExpandSearch(View row) {
        TextView expandSearchMessageTextView = row.findViewById(R.id.expand_search_message);

        String searchLocationName = searchParamsProvider.readSearchParameter().getSearchType();

        String messageText = appContext.getString(R.string.Hotel_Search_Extend_Search_Message, searchLocationName);

        int searchLocationPosition = messageText.indexOf(searchLocationName);

        if(searchLocationPosition >= 0)
        {
            SpannableString formattedMessage = new SpannableString(messageText);
            formattedMessage.setSpan(new StyleSpan(Typeface.BOLD), searchLocationPosition, searchLocationPosition + searchLocationName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            expandSearchMessageTextView.setText(formattedMessage);
        }
        else
        {
            expandSearchMessageTextView.setText(messageText);
        }
        View button = row.findViewById(R.id.extend_search_button);
        button.setOnClickListener(view -> {
            if (expandSearchListener != null) {
                expandSearchListener.onClick(view);
            }
        });
    }

    /**
     * Binds the plain top row for empty or cleared results: it shows dates and the info button,
     * and hides the sort row, the clear-filters hint and the info wrapper left over from a
     * recycled main header.
     */
    public final void bindSearchSummary(View row) {
        row.findViewById(R.id.header_info).setVisibility(View.VISIBLE);
        row.findViewById(R.id.sort_by_layout).setVisibility(View.GONE);
        row.findViewById(R.id.hint_no_results_clear_filters).setVisibility(View.GONE);
        row.findViewById(R.id.result_header_info_wrapper_layout).setVisibility(View.GONE);

        row.setVisibility(View.VISIBLE);
        SearchParameter sp = searchParamsProvider.readSearchParameter();
        bindSearchDates(row, sp.getArrivalDate().getTime(), sp.getDepartureDate().getTime(), sp.getSingleRoomCount(), sp.getDoubleRoomCount(), sp.getChildren()
                .size());
        View headerInfoButton = row.findViewById(R.id.header_info);
        headerInfoButton.setOnClickListener(ClickListeners.wrap(view -> {
            if (infoClickListener != null) {
                infoClickListener.onClick(view);
            }
        }));
    }

    public void setSelectionListener(SelectionListener l) {
        selectionListener = l;
    }

    /**
     * Sets the flag that bindSearchDates reads, which suppresses the room and guest summary while
     * the date range still shows.
     */
    public void hideSearchDates() {
        searchDatesHidden = true;
        notifyDataSetChanged();
    }

    /**
     * Clears the shared list in place, drops both dividers and switches the top row to the plain
     * summary. getItemCount then returns 1, or 2 with the expand row.
     */
    public void clearResults() {
        priceInfoHidden = true;
        hotels.clear();

        secondHeaderPosition = -1;
        firstHeaderPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Removes itself on the first transition start, so the 500 ms fade of the target view from
     * transparent to opaque runs only once.
     */
    private static class SharedElementFadeListener extends SimpleTransitionListener {

        public final Transition transition;
        public final View       targetView;

        public SharedElementFadeListener(Transition transition, View targetView) {
            this.transition = transition;
            this.targetView = targetView;
        }

        @Override
        public void onTransitionStart(Transition transition) {
            this.transition.removeListener(this);
            targetView.setAlpha(0.0F);
            targetView.animate().alpha(1.0F).setDuration(500L).start();
        }
    }

    public interface SelectionListener {
        void onSelected(View view, int position, int oldPosition);
    }

    /**
     * Each bound hotel row gets its own instance, which holds that row's adapter position.
     */
    private class ItemClickHandler implements View.OnClickListener {
        public final int position;

        public ItemClickHandler(int position) {
            this.position = position;
        }

        /**
         * Reports the new and old positions, then redraws all rows so both the previous and the
         * new selection are rebound.
         */
        @Override
        public void onClick(View view) {
            int oldSelection = HotelResultListAdapter.this.selectedPosition;
            HotelResultListAdapter.this.selectedPosition = this.position;

            if (selectionListener != null) {
                selectionListener.onSelected(view, this.position, oldSelection);
            }
            notifyDataSetChanged();
        }
    }

    public interface SortListener {
        public void onSortChanged(SortType sortType);
    }
}
