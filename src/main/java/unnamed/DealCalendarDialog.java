/*
 * Shows a hotel's daily deals on a calendar, lets the user pick a stay and a double-room count
 * from 1 to 9, shows the running total price, and on confirm sends a detail-availability request
 * along with tracking data. onCreate reads the deal and model from the arguments and restores
 * dates, deals, room count and the result receiver. onActivityCreated then either enqueues a deals
 * request or shows the restored deals directly. Both requests report back through the shared
 * resultReceiver to onResult: a deals response goes to showDeals, and the detail response closes
 * the dialog or shows an alert. showDeals wires the calendar adapters and listeners, and every
 * date or room-count change recomputes the price through calculateTotalPrice.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.dialogs.SimpleProgressDialogFragment;
import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.remoteaccess.HRSResultReceiver;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDeal;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDealRoom;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDealsRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDealsResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.GTMProduct;
import com.hrsgroup.android.toolkit.widget.traveldatecalendar.gui.CalendarLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Its collaborators (serviceManager, requestPreparer, trackerFactory, productFactory and the rest)
 * are injected in onAttach and used from onCreate onward.
 */
public class DealCalendarDialog extends BaseDialogFragment implements HRSResultReceiver.ResultListener {
    public static final String TAG = "XDb";
    private static final String ARG_IS_FULL_SCREEN = "arg_is_full_screen";
    private static final String ARG_WEIGHT = "arg_weight";
    /**
     * Registered on the calendar in showDeals, so each new start/end selection refreshes the total
     * price and the confirm button's enabled state.
     */
    public final CalendarLayout.OnDateChangedListener dateChangedListener = new CalendarLayout.OnDateChangedListener() {
        @Override public void onDateChanged(final Calendar start, final Calendar end) {
            updatePrice(start, end);
        }
    };
    public HotelTrackingBundler productFactory;
    /**
     * Set to today and tomorrow by setDefaultDates in onCreate, then replaced in showDeals by the
     * later of today and the deal period start, plus one night.
     */
    public Calendar startDate;
    public Calendar endDate;
    public Deal deal;
    /**
     * Restored from the "start" and "end" millis in saved state; when either is present,
     * setupCalendar and showDeals apply these instead of the computed defaults.
     */
    public Calendar savedStartDate;
    public Calendar savedEndDate;
    /**
     * One receiver serves both the deals request and the detail request; it is parcelled into the
     * saved state so a recreated fragment can keep listening on it.
     */
    public HRSResultReceiver resultReceiver;
    public TextView totalPriceView;
    public ViewGroup contentRoot;
    public Button confirmButton;
    public TrackingPreferences pricingTracker;
    public String currencyCode;
    public View subButton;
    public View addButton;
    public TextView valueView;
    /**
     * Kept between 1 and 9 by the add and subtract click handlers and by updateRoomControls, which
     * disables the buttons at the limits.
     */
    public int roomCount = 1;
    /**
     * True only when saved state existed but held no HRSResultReceiver, so a new one was built;
     * onResume then dismisses any leftover "dlg_progress" dialog.
     */
    public boolean receiverCreated;
    public HotelDetailsModel hotelDetailsModel;
    /**
     * Per-day deals for the hotel; null or empty makes onActivityCreated fetch them, otherwise the
     * restored list is shown without a request.
     */
    public List<HRSHotelDeal> hotelDeals;
    public CalendarLayout calendarLayout;
    public HrsRequestManager serviceManager;
    public HRSExceptionVisualizer exceptionVisualizer;
    public BookingMaskLauncher connectionChecker;
    public SearchParameterStore.CurrentLocationFactory trackerFactory;
    public RequestDecorator requestPreparer;
    public SearchParameterStore tracker;

    /**
     * Sizes the dialog by screen: tablets get weight 0.666, medium screens 0.75, and phones get
     * the full-screen flag; a screen matching none of these gets neither argument. Both the deal
     * and the model must be Serializable because they travel in the argument Bundle.
     */
    public static DealCalendarDialog newInstance(final Context context, final HotelDetailsModel hotelDetailsModel) {
        DealCalendarDialog result = new DealCalendarDialog();
        Bundle args = new Bundle();
        args.putSerializable("deal", hotelDetailsModel.getDeal());
        args.putSerializable("hotelDetailsModel", hotelDetailsModel);

        if (HotelUtils.isTablet(context)) {
            args.putFloat(ARG_WEIGHT, 0.666f);
        } else if (HotelUtils.isMediumScreen(context)) {
            args.putFloat(ARG_WEIGHT, 3.0f / 4.0f);
        } else if (!HotelUtils.isNotPhone(context)) {
            args.putBoolean(ARG_IS_FULL_SCREEN, true);
        }

        result.setArguments(args);
        return result;
    }

    /**
     * The deal must be non-null; returns true only when its double-room entry exists and its
     * availability type is exactly "hrsDeal".
     */
    public static boolean isHrsDeal(HRSHotelDeal deal) {
        HRSHotelDealRoom doubleRoomDeal = deal.getDoubleRoomDeal();
        return doubleRoomDeal != null && "hrsDeal".equals(doubleRoomDeal.getRoomAvailabilityType());
    }

    /**
     * Null deal, missing double-room entry and missing type all count as unavailable; any other
     * type except "notAvailable", including "hrsDeal", counts as available.
     */
    public static boolean hasDoubleRoomAvailability(final HRSHotelDeal deal) {
        if (deal == null) {
            return false;
        }
        HRSHotelDealRoom doubleRoomDeal = deal.getDoubleRoomDeal();
        if (doubleRoomDeal == null) {
            return false;
        }
        String roomAvailabilityType = doubleRoomDeal.getRoomAvailabilityType();
        if (roomAvailabilityType == null) {
            return false;
        }
        return !"notAvailable".equals(roomAvailabilityType);
    }

    /**
     * Only "EUR" and "GBP" map to a symbol; any other code or null gives an empty string, so the
     * day cell shows the bare number.
     */
    public static String getCurrencySymbol(final String currency) {
        if (currency == null) {
            return "";
        }
        switch (currency) {
            case "EUR":
                return "\u20ac";
            case "GBP":
                return "\u00a3";
            default:
                return "";
        }
    }

    /**
     * Returns the later of startDate and the deal's period start. For example, with startDate
     * today and the period beginning in ten days, the period start is returned. It relies on
     * startDate already being set by setDefaultDates.
     */
    public final Calendar getMinStartDate() {
        Calendar periodStartDate = Calendar.getInstance();
        periodStartDate.setTime(deal.getPeriodBegin());

        if (startDate.before(periodStartDate)) {
            return periodStartDate;
        } else {
            return startDate;
        }
    }

    /**
     * Tracks the chosen dates, builds one GTM product per deal night in the selected range, then
     * enqueues a detail-availability request for roomCount double rooms. The search parameters are
     * saved, a booking-progress event is sent with the products and room count, and a
     * non-cancelable progress dialog stays up until onResult or onResume dismisses it.
     */
    public final void submitSearch() {
        DealCalendarDialog.trackSearch(calendarLayout.getStartDate(), calendarLayout.getEndDate(), roomCount);
        List<GTMProduct> gtmDealProducts = new ArrayList<>();
        // Both bounds of the range test below are exclusive, because it uses before and after.
        Calendar startDateLoop = Calendar.getInstance();
        Calendar endDateLoop = Calendar.getInstance();
        startDateLoop.setTime(calendarLayout.getStartDate().getTime());
        startDateLoop.add(Calendar.DATE, -1); // one day earlier so that the start date itself is included.
        endDateLoop.setTime(calendarLayout.getEndDate().getTime());
        pricingTracker.setDealNormalPrice(hotelDetailsModel.getDeal().getPriceNormal());
        try {
            for (HRSHotelDeal deal: hotelDeals) {
                // only deals within the selected range are tracked
                if (startDateLoop.getTime().before(HotelUtils.parseDateTime(deal.getHotelDealDate())) && endDateLoop.getTime().after(HotelUtils.parseDateTime(deal.getHotelDealDate()))) {
                    String listName = getDealType(deal);
                    // Every product is built from the same model deal, and only the list name and
                    // price vary per night.
                    GTMProduct gtmProduct = productFactory.buildGtmDealProduct(hotelDetailsModel.getDeal());
                    gtmProduct.setList(listName);

                    final HRSHotelDealRoom doubleRoomDeal = deal.getDoubleRoomDeal();
                    if (doubleRoomDeal != null) {
                        gtmProduct.setPrice(new Price(doubleRoomDeal.getRoomPriceCustomer()));
                    }

                    // Matching relies on GTMProduct equality; a product equal to one already
                    // collected raises that entry's quantity instead of being added again, so
                    // repeated nights become one line with a count.
                    if (!gtmDealProducts.contains(gtmProduct)) {
                        gtmDealProducts.add(gtmProduct);
                    } else {
                        gtmDealProducts.get(gtmDealProducts.indexOf(gtmProduct)).increaseQuantity();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final HRSHotelDetailAvailRequest detailsRequest = new HRSHotelDetailAvailRequest();

        final HRSHotelAvailCriterion hotelAvailCriterion = new HRSHotelAvailCriterion();
        hotelAvailCriterion.setFrom(HotelUtils.formatIsoDate(calendarLayout.getStartDate()));
        hotelAvailCriterion.setTo(HotelUtils.formatIsoDate(calendarLayout.getEndDate()));

        List<HRSHotelAvailRoomCriterion> roomCriterionList = new ArrayList<>();

        // One double-room criterion per room, with ids 0 to roomCount - 1; for example, 3 rooms
        // give ids 0, 1 and 2.
        for (int i = 0; i < roomCount; i++) {
            HRSHotelAvailRoomCriterion criterion = new HRSHotelAvailRoomCriterion();
            criterion.setId(i);
            criterion.setRoomType("double");
            roomCriterionList.add(criterion);
        }

        hotelAvailCriterion.setRoomCriteria(roomCriterionList);

        detailsRequest.setAvailCriterion(hotelAvailCriterion);
        detailsRequest.setHotelKey(deal.getHotelId());

        // Credentials have to be attached before the request is enqueued.
        requestPreparer.attachCredentials(detailsRequest, true);

        final HRSHotelDetailAvailRequest detailRequest = detailsRequest;
        // The response comes back through resultReceiver to onResult as an
        // HRSHotelDetailAvailResponse.
        serviceManager.enqueue(detailRequest, resultReceiver);
        // The same dates and room count are also stored as a search with no single rooms and no
        // children, so that state can be carried forward.
        SearchParameter parameter = new SearchParameter();
        parameter.setFromDate(calendarLayout.getStartDate());
        parameter.setToDate(calendarLayout.getEndDate());
        parameter.setDoubleRoomCount(roomCount);
        parameter.setSingleRoomCount(0);
        parameter.setChildren(new ArrayList<>());

        tracker.saveSearchParameter(parameter);

        Bundle bundle = productFactory.buildTrackingBundle(getContext(), hotelDetailsModel, null, null, false, parameter);

        bundle.putParcelableArrayList("trackingGtmDealProducts", (ArrayList<GTMProduct>)gtmDealProducts);
        bundle.putInt("searchDoubleRoomCount", roomCount);
        bundle.putString("hotelChain", hotelDetailsModel.getHotelChain());
        bundle.putString("hotelChainId", hotelDetailsModel.getHotelChainId());
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.BOOKING_PROGRESS_DEAL, bundle);

        // The "dlg_progress" tag is what onResult and onResume use to find and dismiss this
        // dialog.
        new SimpleProgressDialogFragment.Builder().setLoadingMessage(getString(R.string.ModalActivityIndicator_Loading)).notCancelable().build()
                .show(getFragmentManager(), "dlg_progress");
    }

    /**
     * Today through tomorrow. At onCreate time calendarLayout is still null, so only the fields
     * change.
     */
    public final void setDefaultDates() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        applyDates(Calendar.getInstance(), calendar);
    }

    @SuppressLint("StringFormatInvalid")
    public final void updateRoomControls() {
        valueView.setText(getString(R.string.simple_int_pattern, roomCount));

        if (roomCount > 1) {
            subButton.setEnabled(true);
        } else {
            subButton.setEnabled(false);
        }

        if (roomCount < 9) {
            addButton.setEnabled(true);
        } else {
            addButton.setEnabled(false);
        }

        if (calendarLayout != null) {
            updatePrice(calendarLayout.getStartDate(), calendarLayout.getEndDate());
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new fragment, or one saved before any deals arrived, fetches from the service; a
        // restored list is redrawn immediately.
        if (CommonUtils.isEmptyCollection(hotelDeals)) {
            final HRSHotelDealsRequest request = createDealsRequest(deal);
            serviceManager.enqueue(request, resultReceiver);
        } else {
            showDeals(hotelDeals);
        }
    }

    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach so the injected members are available in every
        // later lifecycle step.
        FragmentInjector2.inject(this, ApplicationComponentHolder.Companion.getInstance());
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getMinStartDate is used in showDeals, which reads startDate.
        setDefaultDates();
        deal = (Deal) getArguments().getSerializable("deal");
        hotelDetailsModel = (HotelDetailsModel) getArguments().getSerializable("hotelDetailsModel");
        // The created search-parameter store is used by submitSearch to save the chosen search.
        tracker = trackerFactory.create(true);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("start")) {
                savedStartDate = Calendar.getInstance();
                savedStartDate.setTimeInMillis(savedInstanceState.getLong("start"));
            }
            if (savedInstanceState.containsKey("end")) {
                savedEndDate = Calendar.getInstance();
                savedEndDate.setTimeInMillis(savedInstanceState.getLong("end"));
            }
            // May be null if the fragment was saved before any deals arrived, which sends
            // onActivityCreated down the fetch path.
            hotelDeals = savedInstanceState.getParcelableArrayList("hotelDeals");
            roomCount = savedInstanceState.getInt("roomCount", 1);
            // If the saved receiver is missing or of another type, a new one is created and
            // receiverCreated is set for onResume.
            ResultReceiver tmpReceiver = savedInstanceState.getParcelable("resultReceiver");
            if (tmpReceiver instanceof HRSResultReceiver) {
                resultReceiver = (HRSResultReceiver) tmpReceiver;
            } else {
                receiverCreated = true;
                resultReceiver = new HRSResultReceiver(new Handler());
            }
        }

        // Only reached on a first creation, because the restore branch above always assigns a
        // receiver.
        if (resultReceiver == null) {
            resultReceiver = new HRSResultReceiver(new Handler());
        }
        resultReceiver.setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is cleared while paused and set again in onResume, so onResult runs only
        // while this fragment is active.
        if (resultReceiver != null) {
            resultReceiver.setListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingManager.getInstance().trackScreen("Calendar", getActivity());
        if (resultReceiver == null) {
            resultReceiver = new HRSResultReceiver(new Handler());
        }
        resultReceiver.setListener(this);

        // The progress dialog belongs to the request made on the lost receiver, so it is removed
        // here.
        if (receiverCreated) {
            final SimpleProgressDialogFragment detailProgressFragment = (SimpleProgressDialogFragment) getFragmentManager().findFragmentByTag("dlg_progress");
            if (detailProgressFragment != null) {
                detailProgressFragment.dismiss();
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The dates are saved only once the calendar exists; before the deals load there is
        // nothing to restore, and onCreate then keeps the defaults.
        if (calendarLayout != null) {
            if (calendarLayout.getStartDate() != null) {
                outState.putLong("start", calendarLayout.getStartDate().getTimeInMillis());
            }
            if (calendarLayout.getEndDate() != null) {
                outState.putLong("end", calendarLayout.getEndDate().getTimeInMillis());
            }
        }
        outState.putParcelable("resultReceiver", resultReceiver);
        outState.putParcelableArrayList("hotelDeals", (ArrayList<? extends Parcelable>) hotelDeals);
        outState.putInt("roomCount", roomCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom_fill_height;
    }

    @Override
    public void onViewCreated(final View v) {

    }

    /**
     * Returns the first non-empty ISO currency in the list, checking each deal's single-room price
     * before its double-room price. For example, deals whose first priced room reads "EUR" give
     * "EUR". A null list, or no currency anywhere, gives an empty string.
     */
    public static String findCurrencyCode(List<HRSHotelDeal> deals) {
        if (deals == null) {
            return "";
        }

        for (HRSHotelDeal deal : deals) {
            HRSHotelDealRoom dealRoom = deal.getSingleRoomDeal();
            if (dealRoom != null) {
                HRSPrice price = dealRoom.getRoomPriceCustomer();
                if (price != null && !TextUtils.isEmpty(price.getIsoCurrency())) {
                    return price.getIsoCurrency();
                }
            }

            dealRoom = deal.getDoubleRoomDeal();
            if (dealRoom != null) {
                final HRSPrice price = dealRoom.getRoomPriceCustomer();
                if (price != null && !TextUtils.isEmpty(price.getIsoCurrency())) {
                    return price.getIsoCurrency();
                }
            }
        }

        return "";
    }

    /**
     * Credentials are attached first, then the hotel, date range and room flags are filled in by
     * populateDealsRequest.
     */
    public final HRSHotelDealsRequest createDealsRequest(final Deal deal) {
        final HRSHotelDealsRequest request = new HRSHotelDealsRequest();
        requestPreparer.attachCredentials(request, true);
        populateDealsRequest(request, deal);
        return request;
    }

    /**
     * Updates the fields and, if the calendar is already built, the visible selection as well.
     */
    public final void applyDates(final Calendar start, final Calendar end) {
        startDate = start;
        endDate = end;

        if (calendarLayout != null) {
            calendarLayout.setDates(start, end);
        }
    }

    /**
     * Requires contentRoot from createContentView. It builds the calendar, wires the room and
     * confirm controls, sets the initial or restored dates, and finally swaps the progress view
     * for the content.
     */
    public final void showDeals(List<HRSHotelDeal> deals) {
        hotelDeals = deals;
        calendarLayout = (CalendarLayout) contentRoot.findViewById(R.id.hrscalendar);
        setupCalendar(calendarLayout, deal, deals);
        currencyCode = findCurrencyCode(deals);

        calendarLayout.setOnDateChangedListener(dateChangedListener);
        totalPriceView = (TextView) contentRoot.findViewById(R.id.deal_total_price);
        confirmButton = (Button) contentRoot.findViewById(R.id.deal_confirm_button);
        subButton = contentRoot.findViewById(R.id.dealSubButton);
        addButton = contentRoot.findViewById(R.id.dealAddButton);
        valueView = (TextView) contentRoot.findViewById(R.id.dealValue);

        subButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                if (roomCount > 1) {
                    roomCount--;
                    updateRoomControls();
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                if (roomCount < 9) {
                    roomCount++;
                    updateRoomControls();
                }
            }
        });
        // This first refresh happens before the dates are set, so it prices whatever range the
        // calendar currently holds.
        updateRoomControls();

        // submitSearch runs through ClickListeners.onSafeClick rather than directly on the raw
        // click.
        confirmButton.setOnClickListener(ClickListeners.onSafeClick(new View.OnClickListener() {
            @Override public void onClick(final View view) {
                submitSearch();
            }
        }));
        // For example, if today is March 3 and the period starts March 10, the selection becomes
        // March 10 to March 11.
        startDate = getMinStartDate();
        endDate = (Calendar) startDate.clone();
        endDate.add(Calendar.DATE, 1);
        // Saved dates win when either is non-null, even if the other is null.
        if (savedStartDate == null && savedEndDate == null) {
            calendarLayout.setDates(startDate, endDate);
        } else {
            calendarLayout.setDates(savedStartDate, savedEndDate);
        }

        contentRoot.findViewById(R.id.progress).setVisibility(View.GONE);
        contentRoot.findViewById(R.id.content).setVisibility(View.VISIBLE);
    }

    /**
     * Requests double-room prices from the first day of the period's start month, moved up to
     * today's midnight if that is earlier. The end is the last day of the period's end month, or
     * of the following month when the period ends on a month's last day. For example, with a
     * period of January 15 to March 31 and today February 10, this gives February 10 to April 30.
     */
    public static void populateDealsRequest(final HRSHotelDealsRequest request, final Deal deal) {
        request.setHotelKey(deal.getHotelId());

        Calendar currentDate = Calendar.getInstance();
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        currentDate.set(Calendar.MILLISECOND, 0);

        Calendar from = Calendar.getInstance();
        from.setTime(deal.getPeriodBegin());
        from.set(Calendar.DAY_OF_MONTH, 1);

        if (from.before(currentDate)) {
            from = (Calendar) currentDate.clone();
        }
        request.setFrom(HotelUtils.formatIsoDate(from));

        Calendar to = Calendar.getInstance();
        to.setTime(deal.getPeriodEnd());
        // Calendar.add clamps the day, so March 31 plus one month becomes April 30, and the next
        // line then keeps the 30th.
        if (to.get(Calendar.DATE) == to.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            to.add(Calendar.MONTH, 1);
        }
        to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
        request.setTo(HotelUtils.formatIsoDate(to));

        request.setSingleRoom(false);
        request.setDoubleRoom(true);
        request.setReturnPrices(true);
    }

    @SuppressLint("StringFormatInvalid")
    public final void updatePrice(final Calendar start, final Calendar end) {
        final double totalPrice = calculateTotalPrice(start, end, roomCount, hotelDeals);
        if (getDialog() != null && totalPriceView != null) {
            if (totalPrice < 0) {
                confirmButton.setEnabled(false);
                totalPriceView.setText(getString(R.string.price_text_pattern, 0.0d, currencyCode));
            } else {
                confirmButton.setEnabled(true);
                totalPriceView.setText(getString(R.string.price_text_pattern, totalPrice, currencyCode));
            }
        }
    }

    /**
     * Counts the calendar months from start's month to end's month inclusive, plus one more when
     * end falls on its month's last day. For example, February 5 to April 30 gives (3 - 1) + 1 =
     * 3, plus 1 = 4. The extra month matches the one populateDealsRequest adds to the request.
     */
    public static int countMonths(final Date start, final Date end) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(start);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(end);

        int startMonth = startDate.get(Calendar.MONTH);
        int endMonth = endDate.get(Calendar.MONTH);
        int startYear = startDate.get(Calendar.YEAR);
        int endYear = endDate.get(Calendar.YEAR);

        int months = ((endYear - startYear) * 12) + (endMonth - startMonth) + 1;

        if (endDate.get(Calendar.DAY_OF_MONTH) == endDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            months += 1;
        }
        return months;
    }

    /** @return The total price if all dates are available. -1 otherwise. */
    public static double calculateTotalPrice(final Calendar start, final Calendar end, final int doubleRoomCount, final List<HRSHotelDeal> hotelDeals) {
        if (start == null || end == null) {
            return -1;
        }
        double result = 0;
        boolean allDaysAreOk = true;
        final Calendar startDateLoop = (Calendar) start.clone();
        final Calendar endDateLoop = (Calendar) end.clone();

        startDateLoop.set(Calendar.HOUR_OF_DAY, 0);
        startDateLoop.set(Calendar.MINUTE, 0);
        startDateLoop.set(Calendar.SECOND, 0);
        startDateLoop.set(Calendar.MILLISECOND, 0);
        startDateLoop.add(Calendar.MILLISECOND, -1); // one millisecond earlier so that the start date itself is included.

        // The end bound is midnight of the check-out day and is exclusive, so a deal dated at that
        // midnight is not charged.
        endDateLoop.set(Calendar.HOUR_OF_DAY, 0);
        endDateLoop.set(Calendar.MINUTE, 0);
        endDateLoop.set(Calendar.SECOND, 0);
        endDateLoop.set(Calendar.MILLISECOND, 0);

        for (final HRSHotelDeal deal : hotelDeals) {
            final Calendar hotelDealDate = Calendar.getInstance();
            hotelDealDate.setTime(HotelUtils.parseDateTime(deal.getHotelDealDate()));

            if (hotelDealDate.after(startDateLoop) && hotelDealDate.before(endDateLoop)) {
                final HRSHotelDealRoom doubleRoomDeal = deal.getDoubleRoomDeal();
                if (hasDoubleRoomAvailability(deal) && doubleRoomDeal != null) {
                    final HRSPrice roomPriceCustomer = doubleRoomDeal.getRoomPriceCustomer();
                    if (roomPriceCustomer != null) {
                        // An available room with no price object, or with a null gross amount,
                        // adds 0 instead of failing the whole range.
                        result += CommonUtils.defaultIfNull(roomPriceCustomer.getGrossAmount(), 0.0d);
                    }
                } else {
                    allDaysAreOk = false;
                    break;
                }
            }
        }

        if (allDaysAreOk) {
            result = result * doubleRoomCount;
        } else {
            result = -1;
        }

        return result;
    }

    /**
     * Writes the search dates, the nights between start and end, and the days from now until
     * arrival into the static tracking params; the single-room count is always "0".
     */
    public static void trackSearch(Calendar start, Calendar end, int doubleRoomCount) {
        final Calendar currentDate = Calendar.getInstance();

        TrackingParams.put("searchFromDate", CancellationDeadlineFormatter.format(start.getTime()));
        TrackingParams.put("searchToDate", CancellationDeadlineFormatter.format(end.getTime()));
        TrackingParams.put("searchDurationOfStay", Integer.toString(CancellationDeadlineFormatter.daysBetween(start, end)));
        TrackingParams.put("searchDaysToArrival", Integer.toString(CancellationDeadlineFormatter.daysBetween(currentDate, start)));
        TrackingParams.put("searchSingleRoomCount", "0");
        TrackingParams.put("searchDoubleRoomCount", Integer.toString(doubleRoomCount));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentRoot is kept because showDeals looks up every view through it, so this must run
        // before any deals are shown.
        contentRoot = (ViewGroup) inflater.inflate(R.layout.deals_calendar, container, false);
        return contentRoot;
    }

    /**
     * Uses the same "hrsDeal" test as isHrsDeal and serves as the GTM list name in submitSearch.
     */
    public final String getDealType(HRSHotelDeal deal) {
        HRSHotelDealRoom doubleDeal = deal.getDoubleRoomDeal();
        if (doubleDeal != null && "hrsDeal".equals(doubleDeal.getRoomAvailabilityType())) {
            return "DEAL";
        }
        return "BASIC";
    }

    /**
     * Indexes the deals by their date truncated to midnight, so day lookups in DealDayTextAdapter
     * compare equal Calendars; when two deals share a date, the later one in the list wins. The
     * first shown month is the first of the period's start month, moved up to the current month if
     * that is earlier. Saved dates are reapplied last.
     */
    public final void setupCalendar(final CalendarLayout layout, final Deal deal, final List<HRSHotelDeal> hotelDeals) {
        final HashMap<Calendar, HRSHotelDeal> deals = new HashMap<>();
        for (final HRSHotelDeal hrsDeal : hotelDeals) {
            final Calendar date = Calendar.getInstance();
            date.setTime(HotelUtils.parseDateTime(hrsDeal.getHotelDealDate()));

            date.set(Calendar.HOUR_OF_DAY, 0);
            date.set(Calendar.MINUTE, 0);
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);

            deals.put(date, hrsDeal);
        }
        layout.setDayTextAdapter(new DealDayTextAdapter(deals, getContext()));

        final Calendar startMonth = Calendar.getInstance();
        startMonth.setTime(deal.getPeriodBegin());
        startMonth.set(Calendar.DAY_OF_MONTH, 1);
        startMonth.set(Calendar.HOUR_OF_DAY, 0);
        startMonth.set(Calendar.MINUTE, 0);
        startMonth.set(Calendar.SECOND, 0);
        startMonth.set(Calendar.MILLISECOND, 0);


        final Calendar currentMonth = Calendar.getInstance();
        currentMonth.set(Calendar.DAY_OF_MONTH, 1);
        currentMonth.set(Calendar.HOUR_OF_DAY, 0);
        currentMonth.set(Calendar.MINUTE, 0);
        currentMonth.set(Calendar.SECOND, 0);
        currentMonth.set(Calendar.MILLISECOND, 0);

        // For example, with a period starting last January while it is now May, the calendar opens
        // at May 1.
        if (startMonth.before(currentMonth)) {
            startMonth.setTimeInMillis(currentMonth.getTimeInMillis());
        }
        layout.setMonthTextAdapter(new DealMonthTextAdapter(startMonth, this.deal, getContext(), getResources()));
        layout.setCalendarStartDate(startMonth);

        if (savedStartDate != null || savedEndDate != null) {
            layout.setDates(savedStartDate, savedEndDate);
        }
    }

    @Override
    public void onResult(int resultCode, Bundle bundle) {
        if (!isAdded()) {
            return;
        }

        switch (resultCode) {
            case 1:
                final long ticket = bundle.getLong("com.garnolor.REQUEST_TICKET");
                // The result bundle only carries a ticket, and the response itself is fetched from
                // serviceManager by that ticket.
                final HRSResponse response = serviceManager.getRequestStatus(ticket).getResponse();

                if (response instanceof HRSHotelDealsResponse) {
                    showDeals(((HRSHotelDealsResponse) response).getHotelDeals());
                } else if (response instanceof HRSHotelDetailAvailResponse) {
                    // -> submit button was pressed
                    final SimpleProgressDialogFragment progress = (SimpleProgressDialogFragment) getFragmentManager().findFragmentByTag(
                                "dlg_progress");
                    if (progress != null) {
                        progress.dismiss();
                    }
                    // When connectionChecker.shouldDismiss returns true the dialog closes;
                    // otherwise a "dlg_common_alert" error dialog is shown on the activity.
                    if (connectionChecker.shouldDismiss(getActivity(), true)) {
                        dismiss();
                    } else {
                        new SimpleDialogFragment.Builder().setTitle(getString(R.string.Dialog_Error_Title_Sorry)).setMessage(
                                (CharSequence) getString(R.string.Dialog_Error_Hotel_Detail)).setPositiveButton(
                                getActivity().getString(R.string.Dialog_okButton)).enableDismissOnButtonPress().build().show(
                                getActivity().getSupportFragmentManager(), "dlg_common_alert");
                    }
                }
                break;

            case 2:
                final long requestTicketError = bundle.getLong("com.garnolor.REQUEST_TICKET");
                HRSException error = serviceManager.getRequestStatus(requestTicketError).getException();
                exceptionVisualizer.showException(getActivity(), HRSExceptionVisualizer.RequestArea.HRS_DEAL, error);
                String errorMessage = bundle.getString("com.garnolor.ERROR_MESSAGE");
                DebugLog.logDebug(TAG, "onReceive error : " + errorMessage);

                // With a progress dialog open, as during a submitted search, only that dialog
                // closes; otherwise, as when the deals fetch fails, the whole calendar dialog
                // closes.
                final SimpleProgressDialogFragment progress = (SimpleProgressDialogFragment) getFragmentManager().findFragmentByTag("dlg_progress");
                if (progress != null) {
                    progress.dismiss();
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Builds each day cell's label from the date-keyed deals: the day number, plus the rounded
     * double-room price on a second line, colored by deal type.
     */
    static class DealDayTextAdapter implements CalendarLayout.DayTextAdapter {
        public final HashMap<Calendar, HRSHotelDeal> dealsByDate;

        public final DecimalFormat formatter;
        public final Context context;

        public DealDayTextAdapter(HashMap<Calendar, HRSHotelDeal> deals, Context context) {
            this.dealsByDate = deals;
            // The "#" pattern prints whole numbers with DecimalFormat's default half-even
            // rounding, so 89.5 shows as "90" and 88.5 as "88".
            this.formatter = new DecimalFormat("#");
            this.context = context;
        }

        @Override
        public CharSequence getDayLabel(Calendar day, boolean isDisabled) {
            HRSHotelDeal deal = dealsByDate.get(day);

            Calendar copy = (Calendar) day.clone();
            copy.set(Calendar.HOUR_OF_DAY, 0);
            copy.set(Calendar.MINUTE, 0);
            copy.set(Calendar.SECOND, 0);
            copy.set(Calendar.MILLISECOND, 0);

            final int dateNumber = copy.get(Calendar.DAY_OF_MONTH);

            final StringBuilder dayText = new StringBuilder();
            dayText.append(dateNumber);

            if (deal != null) {
                CharSequence dealText = buildDealCell(deal, isDisabled, dayText, dateNumber);
                return dealText;
            } else {
                SpannableString greyDay = new SpannableString(dayText);
                int textColor = ColorResolver.resolve(context, R.color.grey);
                greyDay.setSpan(new ForegroundColorSpan(textColor), 0, greyDay.length(), 0);

                return greyDay;
            }
        }

        /**
         * Appends the price to builder, which already holds the day number, so it mutates the
         * caller's builder. Green marks an "hrsDeal" day and grey marks any other. For example,
         * day 12 at 85 EUR reads "12" then "85€" on the next line.
         */
        public final CharSequence buildDealCell(HRSHotelDeal deal, boolean isDisabled, StringBuilder builder, int date) {
            boolean hasPrice = false;
            boolean isHrsDeal = false;
            boolean hasAvailability = false;

            HRSHotelDealRoom doubleRoomDeal = deal.getDoubleRoomDeal();
            if (doubleRoomDeal != null) {
                final HRSPrice roomPriceCustomer = doubleRoomDeal.getRoomPriceCustomer();
                if (roomPriceCustomer != null) {
                    final Double grossAmount = roomPriceCustomer.getGrossAmount();
                    if (grossAmount != null) {
                        hasPrice = true;
                        builder.append("\n");
                        builder.append(formatter.format(grossAmount));
                        // Prices of 100 or more carry no symbol; for example, 120 shows as just
                        // "120".
                        if (grossAmount < 100) {
                            builder.append(getCurrencySymbol(roomPriceCustomer.getIsoCurrency()));
                        }
                    }
                }
            }

            hasAvailability = hasDoubleRoomAvailability(deal);
            isHrsDeal = isHrsDeal(deal);
            SpannableString day;
            if (isHrsDeal) {
                day = new SpannableString(builder);
                day.setSpan(new ForegroundColorSpan(ColorResolver.resolve(context, R.color.signal_green)), 0, day.length(), 0);
                day.setSpan(new StyleSpan(Typeface.NORMAL), 0, day.length(), 0);
            } else { // not HRS $ deal

                day = new SpannableString(builder);
                day.setSpan(new ForegroundColorSpan(ColorResolver.resolve(context, R.color.grey)), 0, day.length(), 0);
            }

            // now that we have a textual representation, apply the color and potentially strike through
            if (isDisabled || !hasPrice || !hasAvailability) { // days which are disabled, contain no price at all or have no double room available
                builder.delete(0, builder.length());
                builder.append(date);
                day = new SpannableString(builder);
                day.setSpan(new ForegroundColorSpan(ColorResolver.resolve(context, R.color.grey)), 0, day.length(), 0);
                day.setSpan(new StrikethroughSpan(), 0, day.length(), 0);
            }

            return day;
        }

        @Override
        public float getLabelScale() {
            return 3.1f;
        }
    }

    /**
     * Prefixes each month title with the Deal_Title string, styled bold and green on the prefix
     * only, and upper-cases the month text in the default locale.
     */
    static class DealMonthTextAdapter implements CalendarLayout.MonthTextAdapter {
        public final Calendar startMonth;
        public final Context context;
        public final Deal deal;
        public final Resources resources;

        public DealMonthTextAdapter(Calendar startMonth, Deal deal, Context context, Resources res) {
            this.startMonth = startMonth;
            this.context = context;
            this.deal = deal;
            this.resources = res;
        }

        @Override
        public boolean isHighlighted() {
            return false;
        }

        @Override
        public CharSequence formatMonthTitle(int number, CharSequence inputText) {
            String title = resources.getString(R.string.Deal_Title);
            String text = title + " " + inputText.toString().toUpperCase(Locale.getDefault());
            final SpannableString month = new SpannableString(text);
            month.setSpan(new ForegroundColorSpan(ColorResolver.resolve(context, R.color.signal_green)), 0, title.length(), 0);
            month.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            return month;
        }

        @Override
        public int getStartOffset() {
            int count = deal == null ? 13 : countMonths(startMonth.getTime(), deal.getPeriodEnd());
            return count;
        }
    }
}
