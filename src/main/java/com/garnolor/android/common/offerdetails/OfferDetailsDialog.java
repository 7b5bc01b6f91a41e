/*
 * Shows the details of one hotel offer or booked room in a dialog: room descriptions, per-period
 * rates, total and breakfast prices, rate label, prepayment and cancellation terms. Two static
 * factories flatten either a reservation's room detail or a selected offer into a Bundle of
 * primitive values and JSON strings. onCreate rebuilds the fields from that Bundle.
 * createContentView inflates and binds the views and applies the view mode, and onViewCreated
 * fills them. The three formatter and price helper fields used while filling are never assigned in
 * this class, so they must be set before the views are populated.
 */
package com.garnolor.android.common.offerdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.model.myhrs.Rebate;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.model.myhrs.RoomDetailModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescriptionType;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import com.garnolor.android.common.widget.JoloPriceView;
import com.garnolor.android.common.widget.PriceLabelView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApplicationComponentHolder;
import unnamed.BaseDialogFragment;
import unnamed.BookingConditionFormatter;
import unnamed.BookingSummary;
import unnamed.CommonUtils;
import unnamed.FragmentInjector2;
import unnamed.JsonMapper;
import unnamed.PriceDisplay;
import unnamed.PriceFormatter;
import unnamed.PriceLabelTypeMapper;
import unnamed.RateListTypeToken;
import unnamed.RoomDescriptionTask;

/**
 * Instances come from newInstanceFromReservation or newInstanceFromDetail; without setArguments,
 * getArguments() in onCreate returns null and reading the view mode fails.
 */
public class OfferDetailsDialog extends BaseDialogFragment {

	/**
	 * On Android this is "\n"; updateRates uses it to break lines inside an entry and to put a
	 * blank line between entries.
	 */
	public static final String lineSeparator = System.getProperty("line.separator");

	/**
	 * Stored in the arguments by ordinal and turned back with values()[ordinal], so the stored
	 * numbers depend on the order of these constants.
	 */
	public enum ViewMode {

		HOTEL_OFFER, RESERVATION_MASK, RESERVATION_INFORMATION
	}

	
	/**
	 * Filled in onCreate from the arguments; the boxed Boolean and Double fields are never null
	 * afterwards, because Bundle getters return primitives with false or 0 as defaults.
	 */
	public BookingConditionFormatter.RateInfo rateModel;
	public Boolean prepayRate;
	public Double prepaymentPercent;
	public HRSPrice customerTotalPrice;
	public HRSPrice hotelTotalPrice;
	public HRSPrice averageBreakfastCustomerPrice;
	public HRSPrice averageBreakfastHotelPrice;
	public String breakfastType;
	public Boolean cancelable;
	public String cancellationDeadline;
	public String roomType;
	/**
	 * Only newInstanceFromDetail stores these four values, so for a reservation they stay false or
	 * null and the condition texts are not filled.
	 */
	public boolean standardBookingPossible;
	public ArrayList<CharSequence> offerConditions;
	public boolean cvcRequired;
	public Boolean guaranteedReservationOnly;
	
	/**
	 * These three helpers are read by the update methods but are not assigned anywhere in this
	 * class.
	 */
	public PriceDisplay priceCalculator;

	public BookingConditionFormatter bookingConditionFormatter;
	
	public PriceFormatter amountFormatter;

	/**
	 * Set by bindViews; they stay null until createContentView has run.
	 */
	public TextView roomTypeText;
	public View conditionsContainer;
	public TextView conditionsInfoOne;
	public TextView conditionsInfoTwo;
	public TextView conditionsInfoThree;
	public JoloPriceView priceView;
	public PriceLabelView rateLabelView;
	public TextView reservationKindLabel;
	public TextView reservationKind;
	public TextView rateDescriptionsText;
	public TextView cancellationConditionsText;
	public LinearLayout paymentWrappingLayout;
	public TextView paymentText;
	
	public View rootView;
	public boolean deal;
	
	/**
	 * When true, updatePriceViews passes null as the breakfast detail text instead of building a
	 * second label.
	 */
	public boolean customerAndHotelCurrenciesEqual;
	
	
	/**
	 * Parsed from JSON in onCreate and may be null; updateRoomDescriptions and updateRates then
	 * show an empty text.
	 */
	public List<HRSHotelRoomDescription> roomDescriptions;
	public List<HRSHotelRate> rates;
	
	/**
	 * Replaced in onCreate by the mode stored in the arguments.
	 */
	public ViewMode viewMode = ViewMode.HOTEL_OFFER;

	@Override
	public int getLayoutId() {
		// The dialog frame layout; the offer content itself is inflated separately in
		// createContentView.
		return R.layout.dialog_custom_fill_height;
	}

	/**
	 * Builds the dialog for one room of a reservation, choosing the room by offer key first and by
	 * 1-based position second. The "arg_pos_button_text" and "arg_title" values are never read by
	 * this class.
	 */
	public static OfferDetailsDialog newInstanceFromReservation(Context context, ReservationItem reservation,
			String title, String roomId, int roomNumber, ViewMode viewMode, boolean deal) {
		Bundle args = new Bundle();
		args.putBoolean("arg_is_deal", deal);
		args.putString("arg_pos_button_text", context.getString(R.string.Dialog_okButton));
		args.putString("arg_title", title);
		args.putInt("arg_view_mode", viewMode.ordinal());
		
		// A null reservation information makes both lookups return null, which ends in the
		// exception below.
		ReservationInformation reservationInformation = reservation.getReservationInformation();
		RoomDetailModel roomDetail = null;
		if (roomId != null) {
			roomDetail = findRoomDetailById(reservationInformation, roomId);
		}
		if (roomDetail == null) {
			roomDetail = findRoomDetailByPosition(reservationInformation, roomNumber);
		}
		// For example, roomId "X" matching no offer key and roomNumber 0 leave no room, so the
		// dialog cannot be built.
		if (roomDetail == null) {
			throw new RuntimeException("Room detail is null");
		}
		
		// The seven rate flags are copied from the room detail and sent as a JSON string, which
		// onCreate parses back into a RateInfo.
		BookingConditionFormatter.RateInfo rateInfo = new BookingConditionFormatter.RateInfo();
		rateInfo.rebate = roomDetail.getRebate();
		rateInfo.breakfastIncluded = roomDetail.getNegotiatedRate();
		rateInfo.freeCancellation = roomDetail.getHotDeal();
		rateInfo.nonRefundable = roomDetail.getExclusiveRate();
		rateInfo.corporate = roomDetail.getCorporateClubRate();
		rateInfo.bestPrice = roomDetail.getHrsDeal();
		rateInfo.prepaid = roomDetail.getCustomerContract();
		args.putString("arg_rate_model", JsonMapper.getInstance().toJson(rateInfo));
		
		args.putBoolean("arg_prepay_rate", roomDetail.isPrepayRate());
		args.putDouble("arg_prepayment_percent", CommonUtils.defaultIfNull(roomDetail.getAveragePrepaymentPercent(), 0d));
		
		// Unlike newInstanceFromDetail, the total and average breakfast price objects are
		// dereferenced without null checks, so the room detail must carry all four.
		HRSPrice totalPriceCustomer = roomDetail.getTotalPriceCustomer();
		HRSPrice totalPriceHotel = roomDetail.getTotalPriceHotel();
		args.putDouble("arg_total_price_customer_gross_amount", CommonUtils.defaultIfNull(totalPriceCustomer.getGrossAmount(), 0d));
		args.putDouble("arg_total_price_customer_net_amount", CommonUtils.defaultIfNull(totalPriceCustomer.getNetAmount(), 0d));
		args.putString("arg_total_price_customer_currency", totalPriceCustomer.getIsoCurrency());
		args.putDouble("arg_total_price_hotel_gross_amount", CommonUtils.defaultIfNull(totalPriceHotel.getGrossAmount(), 0d));
		args.putDouble("arg_total_price_hotel_net_amount", CommonUtils.defaultIfNull(totalPriceHotel.getNetAmount(), 0d));
		args.putString("arg_total_price_hotel_currency", totalPriceHotel.getIsoCurrency());
		
		args.putDouble("arg_avg_breakfast_price_customer_net_amount", CommonUtils.defaultIfNull(roomDetail.getAverageBreakfastPriceCustomer().getNetAmount(), 0d));
		args.putDouble("arg_avg_breakfast_price_customer_gross_amount", CommonUtils.defaultIfNull(roomDetail.getAverageBreakfastPriceCustomer().getGrossAmount(), 0d));
		args.putString("arg_avg_breakfast_price_customer_currency", roomDetail.getAverageBreakfastPriceCustomer().getIsoCurrency());
		args.putDouble("arg_avg_breakfast_price_hotel_net_amount", CommonUtils.defaultIfNull(roomDetail.getAverageBreakfastPriceHotel().getNetAmount(), 0d));
		args.putDouble("arg_avg_breakfast_price_hotel_gross_amount", CommonUtils.defaultIfNull(roomDetail.getAverageBreakfastPriceHotel().getGrossAmount(), 0d));
		args.putString("arg_avg_breakfast_price_hotel_currency", roomDetail.getAverageBreakfastPriceHotel().getIsoCurrency());
		
		args.putString("arg_breakfast_type", roomDetail.getBreakfastType());

		args.putBoolean("arg_is_cancelable", roomDetail.isCancelable());
		args.putString("arg_cancellation_deadline", roomDetail.getCancellationDeadline());

		// Read back in onCreate and used by updatePriceViews to decide whether to build the
		// breakfast detail label.
		args.putBoolean("arg_customer_and_hotel_currencies_are_equal",
				CommonUtils.bothEmptyOrEqual(totalPriceCustomer.getIsoCurrency(), totalPriceHotel.getIsoCurrency()));
		args.putString("arg_room_type", roomDetail.getRoomType());
		// Lists go in as JSON and are turned back into typed lists in onCreate through the type
		// tokens.
		args.putString("arg_room_descriptions", JsonMapper.getInstance().toJson(roomDetail.getRoomDescriptions()));
		args.putString("arg_rates_json", JsonMapper.getInstance().toJson(roomDetail.getRates()));
		
		OfferDetailsDialog dialog = new OfferDetailsDialog();
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * Linear search over the reservation's rooms, matching roomId against each offer key; returns
	 * the first match, or null when any input is missing or nothing matches.
	 */
	public static RoomDetailModel findRoomDetailById(ReservationInformation reservation, String roomId) {
		if (reservation == null || reservation.getRoomDetails() == null || roomId == null) {
			return null;
		}
		
		for (RoomDetailModel roomDetail : reservation.getRoomDetails()) {
			if (roomId.equals(roomDetail.getOfferKey())) {
				return roomDetail;
			}
		}
		return null;
	}

	/**
	 * Position is 1-based: with three rooms, 2 returns the element at index 1, while 0 or 4 return
	 * null instead of throwing.
	 */
	public static RoomDetailModel findRoomDetailByPosition(ReservationInformation reservation, int roomPosition) {
		if (reservation == null || reservation.getRoomDetails() == null || roomPosition < 1
				|| roomPosition > reservation.getRoomDetails().size()) {
			return null;
		}
		// room position is 1-based
		return (RoomDetailModel) reservation.getRoomDetails().get(roomPosition - 1);
	}

	/**
	 * Needs the views bound by createContentView. The condition texts are only set when the
	 * arguments carried a list, which only the offer factory supplies.
	 */
	@Override
	public void onViewCreated(View view) {
		if (offerConditions != null) {
			updateConditionTexts(standardBookingPossible, cvcRequired, offerConditions);
		}

		populateViews();
	}

	/**
	 * Fills the rate label, prices, room and rate descriptions, payment and cancellation texts. It
	 * uses bookingConditionFormatter, amountFormatter and priceCalculator, so those must already
	 * be set.
	 */
	public final void populateViews() {
		setRateLabelType(bookingConditionFormatter.getRateCategory(rateModel));

		updatePriceViews();

		updateRoomDescriptions();

		updatePaymentText();
		updateCancellationText();
	}

	/**
	 * Called right after bindViews. RESERVATION_INFORMATION hides the conditions block and both
	 * reservation kind views; every other mode shows them.
	 */
	public final void applyViewMode() {
		switch (viewMode) {
			case RESERVATION_INFORMATION:
				conditionsContainer.setVisibility(View.GONE);
				reservationKindLabel.setVisibility(View.GONE);
				reservationKind.setVisibility(View.GONE);
				break;
			case HOTEL_OFFER:
			case RESERVATION_MASK:
			default:
				conditionsContainer.setVisibility(View.VISIBLE);
				reservationKindLabel.setVisibility(View.VISIBLE);
				reservationKind.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Passes the guaranteed-only flag, the cancelable flag and the deadline to the formatter and
	 * shows its text.
	 */
	public final void updateCancellationText() {
		String cancellationConditions = bookingConditionFormatter.getFreeCancellationText(guaranteedReservationOnly,
				cancelable, cancellationDeadline, getContext()).toString();
		// An empty text hides the view; nothing here shows it again, which works because each view
		// creation starts from a fresh layout.
		if (TextUtils.isEmpty(cancellationConditions)) {
			cancellationConditionsText.setVisibility(View.GONE);
		} else {
			cancellationConditionsText.setText(cancellationConditions);
		}
	}

	/**
	 * Shows the advance payment only for a prepay rate with a positive percentage; in every other
	 * case the whole payment block is hidden.
	 */
	public final void updatePaymentText() {


		if (prepayRate != null && prepayRate) {
			if (prepaymentPercent != null && prepaymentPercent > 0) {

				// Example: hotel gross 200 EUR at 30 percent gives 200 * 0.3 = 60, formatted in
				// the hotel currency. A missing gross amount counts as 0.
				double paymentSum = CommonUtils.defaultIfNull(hotelTotalPrice.getGrossAmount(), 0d) * (prepaymentPercent / 100);
				String priceString = amountFormatter.format(paymentSum, hotelTotalPrice.getIsoCurrency());
				// With a customer currency that differs, say gross 220 USD, 220 * 30 / 100 = 66 is
				// formatted and appended in parentheses after the hotel amount.
				if (!TextUtils.equals(hotelTotalPrice.getIsoCurrency(), customerTotalPrice.getIsoCurrency())) {
					paymentSum = CommonUtils.defaultIfNull(customerTotalPrice.getGrossAmount(), 0d) * prepaymentPercent / 100;
					priceString = priceString + " (" + amountFormatter.format(paymentSum, customerTotalPrice.getIsoCurrency())
							+ ")";
				}
				priceString = getContext().getString(R.string.Hotel_Detail_Offer_AdvancePayment_Price, priceString);
				paymentText.setText(priceString);
				return;
			}
		}
		// Reached when prepayRate is false or the percentage is 0 or negative.
		paymentWrappingLayout.setVisibility(View.GONE);
	}

	/**
	 * Shows the hotel and customer totals, a breakfast label and a room-type title on the price
	 * view.
	 */
	public final void updatePriceViews() {
		priceView.setTotalPrices(hotelTotalPrice, customerTotalPrice, deal, false);

		// The short breakfast label is always built. The detailed label is built only when the
		// customer and hotel currencies differ, and is null otherwise.
		String breakfastInfo = bookingConditionFormatter.getBreakfastOfferLabel(breakfastType,
				averageBreakfastCustomerPrice, averageBreakfastHotelPrice, customerTotalPrice, false, false, false, getContext(), deal);
		String breakfastInfoDetails = customerAndHotelCurrenciesEqual ? null : bookingConditionFormatter.buildBreakfastOfferLabel(breakfastType,
						averageBreakfastCustomerPrice, averageBreakfastHotelPrice, customerTotalPrice, false, true, true, true,
								getContext(), deal);
		priceView.setBreakfastInfo(breakfastInfo, breakfastInfoDetails);
		// Only the exact values "single" and "double" set a title; any other room type, or null,
		// leaves the title unchanged.
		if ("single".equals(roomType)) {
			priceView.setTitleTextLabel(getContext().getString(R.string.Hotel_Detail_SingleRoom_Abbr));
		} else if ("double".equals(roomType)) {
			priceView.setTitleTextLabel(getContext().getString(R.string.Hotel_Detail_DoubleRoom_Abbr));
		}
	}

	/**
	 * Joins every room description with ", " into one line, for example "Shower, WiFi". It then
	 * always rebuilds the rate texts with gross rounding.
	 */
	public final void updateRoomDescriptions() {
		StringBuilder stringBuilder = new StringBuilder();
		if (roomDescriptions != null) {
			String type = null;
			for (HRSHotelRoomDescription roomDescription : roomDescriptions) {
				// The separator is added before every entry except the first, so there is never a
				// leading or trailing comma.
				if (stringBuilder.length() > 0) {
					stringBuilder.append(", ");
				}
				HRSHotelRoomDescriptionType roomDescriptionType = roomDescription.getRoomDescriptionType();
				if (type == null && roomDescriptionType != null) {
					type = roomDescriptionType.getValue();
				}
				stringBuilder.append(roomDescription.getRoomDescription());
			}
		}
		roomTypeText.setText(stringBuilder.toString());

		// Passing true means showNet in updateRates is false, so this path always formats gross
		// amounts.
		updateRates(true);
	}

	/**
	 * Turns each rate into a BookingSummary and writes one text block per summary into
	 * rateDescriptionsText; a null rate list leaves the text as it was.
	 */
	public final void updateRates(boolean roundGross) {
		if (rates == null) {
			return;
		}
		List<BookingSummary> bookingSummaries = new ArrayList<>();

		for (HRSHotelRate rate : rates) {
			BookingSummary summary = new BookingSummary(getActivity(), rate.getFrom(), rate.getTo(),
					rate.getRateLabel(), rate.getPriceComment(), rate.getRoomPriceCustomer(),
					rate.getBreakfastPriceCustomer(), rate.getRoomPriceHotel(), rate.getBreakfastPriceHotel(),
					rate.getBreakfastType());
			bookingSummaries.add(summary);
		}

		// Net amounts are shown only when rounding is off and the price helper reports net use for
		// this deal state; with roundGross true the helper is not consulted.
		final boolean showNet = !roundGross && priceCalculator.usesNet(deal);
		StringBuilder stringBuilder = new StringBuilder();
		// Each block reads "from - to:", then a new line with the label, an optional "n x "
		// quantity and the hotel-currency room price.
		if (bookingSummaries.size() > 0) {
			for (int i = 0; i < bookingSummaries.size(); i++) {
				BookingSummary summary = bookingSummaries.get(i);
				stringBuilder.append(summary.getFrom());
				stringBuilder.append(" - ");
				stringBuilder.append(summary.getTo());
				stringBuilder.append(": ").append(lineSeparator);
				stringBuilder.append(summary.getRateLabel()).append(" ");
				// A quantity of 1 or less prints no multiplier; 3 prints "3 x " before the price.
				if (summary.getQuantity() > 1) {
					stringBuilder.append(summary.getQuantity()).append(" x ");
				}
				stringBuilder.append(amountFormatter.format(summary.getRoomPriceHotel(), showNet));
				// The customer-currency price is added in parentheses only when its currency code
				// differs from the hotel's.
				if (!TextUtils.equals(summary.getRoomPriceCustomer().getIsoCurrency(), summary.getRoomPriceHotel().getIsoCurrency())) {
					stringBuilder.append(" (").append(amountFormatter.format(summary.getRoomPriceCustomer(), showNet)).append(")");
				}
				// For exclusive breakfast the breakfast line uses the amount computed by
				// priceDifference for both currencies. It is written only when the
				// customer-currency result exists and its amount is above 0.
				if (summary.getBreakfastPriceCustomer() != null && "exclusive".equals(summary.getBreakfastType())) {
					Price priceInCustomerCurrency = priceCalculator.priceDifference(summary.getRoomPriceCustomer(),
							summary.getBreakfastPriceCustomer(), deal, roundGross);
					Price priceInHotelCurrency = priceCalculator.priceDifference(summary.getRoomPriceHotel(),
							summary.getBreakfastPriceHotel(), deal, roundGross);
					if (priceInCustomerCurrency != null
							&& priceCalculator.priceAmount(priceInCustomerCurrency, deal) > 0) {
						// Despite its name, this string holds the customer-currency amount; it
						// stays empty when both results share a currency or the hotel result is
						// null.
						String hotelCurrencyString = "";
						if (priceInHotelCurrency != null && !TextUtils.equals(priceInCustomerCurrency.getCurrency(), priceInHotelCurrency.getCurrency())) {
							hotelCurrencyString = " (" + amountFormatter.format(priceInCustomerCurrency, showNet) + ") ";
						}
						stringBuilder.append(lineSeparator).append(getContext().getString(R.string.Hotel_Detail_Offer_Breakfast_BreakfastAnd))
								.append(amountFormatter.format(priceInHotelCurrency, showNet)).append(" ")
								.append(hotelCurrencyString);
					}
				} else if ("inclusive".equals(summary.getBreakfastType())) {
					// Each inclusive board type adds one fixed text line; a type that matches none
					// of the strings, or null, adds no breakfast line.
					stringBuilder.append(lineSeparator).append(getContext().getString(R.string.Hotel_Detail_Offer_Breakfast_Inclusive_FullInfo));
				} else if ("allInclusive".equals(summary.getBreakfastType())) {
					stringBuilder.append(lineSeparator).append(getContext().getString(R.string.Hotel_Detail_Offer_Breakfast_allinclusive));
				} else if ("inclusiveFullBoard".equals(summary.getBreakfastType())) {
					stringBuilder.append(lineSeparator).append(getContext().getString(R.string.Hotel_Detail_Offer_Breakfast_fullboard));
				} else if ("inclusiveHalfBoard".equals(summary.getBreakfastType())) {
					stringBuilder.append(lineSeparator).append(getContext().getString(R.string.Hotel_Detail_Offer_Breakfast_halfboard));
				} else if ("variant".equals(summary.getBreakfastType())) {
					stringBuilder.append(lineSeparator).append(getContext().getString(R.string.Hotel_Detail_Offer_Breakfast_variant));
				}
				// The rate's price comment, when present, goes on its own final line in the block.
				if (summary.getPriceComment() != null) {
					stringBuilder.append(lineSeparator).append(summary.getPriceComment());
				}
				// Blocks are separated by one blank line; with two rates, only the first block
				// gets the two separators.
				if (i < bookingSummaries.size() - 1) {
					stringBuilder.append(lineSeparator);
					stringBuilder.append(lineSeparator);
				}
			}
		}

		// An empty rate list gives an empty text.
		rateDescriptionsText.setText(stringBuilder.toString());
	}

	/**
	 * Passes the fragment to the injector before the base attach runs, so the fragment is handed
	 * over before any later lifecycle step.
	 */
	@Override
	public void onAttach(Context context) {
		FragmentInjector2.inject(this, ((ApplicationComponentHolder.Provider2)null).getInstance());
		super.onAttach(context);
	}

	/**
	 * Rebuilds every field from the arguments. Keys a factory did not write fall back to Bundle
	 * defaults: false, 0.0 or null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		// Rebuilds the mode from its stored position.
		viewMode = ViewMode.values()[args.getInt("arg_view_mode")];
		deal = args.getBoolean("arg_is_deal");
		rateModel = JsonMapper.getInstance().fromJson(args.getString("arg_rate_model"), BookingConditionFormatter.RateInfo.class);
		// Autoboxed from a primitive getter, so a missing key yields false rather than null.
		prepayRate = args.getBoolean("arg_prepay_rate");
		prepaymentPercent = args.getDouble("arg_prepayment_percent");
		// New price objects are always created, so the update methods never see a null total or
		// breakfast price; missing values appear as 0 with a null currency.
		customerTotalPrice = new HRSPrice();
		customerTotalPrice.setGrossAmount(args.getDouble("arg_total_price_customer_gross_amount"));
		customerTotalPrice.setNetAmount(args.getDouble("arg_total_price_customer_net_amount"));
		customerTotalPrice.setIsoCurrency(args.getString("arg_total_price_customer_currency"));
		hotelTotalPrice = new HRSPrice();
		hotelTotalPrice.setNetAmount(args.getDouble("arg_total_price_hotel_net_amount"));
		hotelTotalPrice.setGrossAmount(args.getDouble("arg_total_price_hotel_gross_amount"));
		hotelTotalPrice.setIsoCurrency(args.getString("arg_total_price_hotel_currency"));
		averageBreakfastCustomerPrice = new HRSPrice();
		averageBreakfastCustomerPrice.setNetAmount(args.getDouble("arg_avg_breakfast_price_customer_net_amount"));
		averageBreakfastCustomerPrice.setGrossAmount(args.getDouble("arg_avg_breakfast_price_customer_gross_amount"));
		averageBreakfastCustomerPrice.setIsoCurrency(args.getString("arg_avg_breakfast_price_customer_currency"));
		averageBreakfastHotelPrice = new HRSPrice();
		averageBreakfastHotelPrice.setNetAmount(args.getDouble("arg_avg_breakfast_price_hotel_net_amount"));
		averageBreakfastHotelPrice.setGrossAmount(args.getDouble("arg_avg_breakfast_price_hotel_gross_amount"));
		averageBreakfastHotelPrice.setIsoCurrency(args.getString("arg_avg_breakfast_price_hotel_currency"));
		breakfastType = args.getString("arg_breakfast_type");
		cancelable = args.getBoolean("arg_is_cancelable");
		cancellationDeadline = args.getString("arg_cancellation_deadline");
		customerAndHotelCurrenciesEqual = args.getBoolean("arg_customer_and_hotel_currencies_are_equal");
		roomType = args.getString("arg_room_type");
		// The type tokens carry the generic list types that the JSON mapper needs to build typed
		// lists.
		roomDescriptions = (List<HRSHotelRoomDescription>) JsonMapper.getInstance().fromJson(args.getString("arg_room_descriptions"), new RoomDescriptionTask(this).getType());
		rates = (List<HRSHotelRate>) JsonMapper.getInstance().fromJson(args.getString("arg_rates_json"), new RateListTypeToken(this).getType());

		// Absent for reservations, so these fall back to false and null, and onViewCreated then
		// skips the condition texts.
		guaranteedReservationOnly = args.getBoolean("arg_guaranteed_reservation_only", false);
		standardBookingPossible = args.getBoolean("arg_is_standard_booking_possible");
		offerConditions = args.getCharSequenceArrayList("arg_offer_conditions");
		cvcRequired = args.getBoolean("arg_cvc_required", false);

	}

	/**
	 * Inflates the offer layout inside the dialog. Binding must come before applyViewMode, because
	 * the mode switch touches the bound views.
	 */
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.jolo_view_hotel_offer_description_dialog, container, false);

		bindViews(rootView);
		applyViewMode();

		return rootView;
	}

	/**
	 * Looks up each view once and keeps it in a field; the three bullet views are not kept and are
	 * looked up again in updateConditionTexts.
	 */
	public final void bindViews(View view) {
		roomTypeText = (TextView) view.findViewById(R.id.offer_description_room_type_text);
		conditionsContainer = view.findViewById(R.id.offer_description_conditions_container);
		conditionsInfoOne = (TextView) view.findViewById(R.id.offer_description_conditions_info_1);
		conditionsInfoTwo = (TextView) view.findViewById(R.id.offer_description_conditions_info_2);
		conditionsInfoThree = (TextView) view.findViewById(R.id.offer_description_conditions_info_3);
		priceView = (JoloPriceView) view.findViewById(R.id.offer_description_price_view);
		rateLabelView = (PriceLabelView) view.findViewById(R.id.offer_description_rate_label);
		reservationKindLabel = (TextView) view.findViewById(R.id.offer_description_reservation_kind_label);
		reservationKind = (TextView) view.findViewById(R.id.offer_description_reservation_kind);
		rateDescriptionsText = (TextView) view.findViewById(R.id.offer_description_rate_descriptions);
		cancellationConditionsText = (TextView) view.findViewById(R.id.offer_description_cancellation_conditions);
		paymentWrappingLayout = (LinearLayout) view.findViewById(R.id.offer_description_payment_wrapping_layout);
		paymentText = (TextView) view.findViewById(R.id.offer_description_payment_text);
	}

	/**
	 * Maps the numeric rate category from the formatter to a label type for the rate label view.
	 */
	public final void setRateLabelType(int rateLabel) {
		rateLabelView.setLabelType(PriceLabelTypeMapper.fromRateCategory(rateLabel));
	}

	/**
	 * Builds the dialog for an offer picked from hotel details. When selectedOffer is null only
	 * the deal flag, button text, title and mode are stored, so onCreate sees defaults everywhere
	 * else.
	 */
	public static OfferDetailsDialog newInstanceFromDetail(Context context, HotelDetailRateManager rateManager,
			HRSHotelAvailRoomCriterion criterion, HRSHotelOfferDetail selectedOffer, String title, ViewMode viewMode,
			boolean deal, BookingConditionFormatter bookingConditionFormatter) {
		Bundle args = new Bundle();
		args.putBoolean("arg_is_deal", deal);
		args.putString("arg_pos_button_text", context.getString(R.string.Dialog_okButton));
		args.putString("arg_title", title);
		args.putInt("arg_view_mode", viewMode.ordinal());

		BookingConditionFormatter.RateInfo rateInfo = new BookingConditionFormatter.RateInfo();
		if (selectedOffer != null) {
			// Null Boolean and Double values from the offer are turned into false and 0 before
			// storing, because Bundle cannot hold null primitives.
			args.putBoolean("arg_prepay_rate", CommonUtils.defaultIfNull(selectedOffer.getPrepayRate(), false));
			args.putDouble("arg_prepayment_percent",
					CommonUtils.defaultIfNull(selectedOffer.getAveragePrepaymentPercent(), 0d));
			HRSPrice totalPriceCustomer = selectedOffer.getTotalPriceCustomer();
			// Each price group is stored only when its object exists; missing groups are read back
			// as 0 amounts with a null currency.
			if (totalPriceCustomer!= null) {
				args.putDouble("arg_total_price_customer_net_amount",
						CommonUtils.defaultIfNull(totalPriceCustomer.getNetAmount(), 0d));
				args.putDouble("arg_total_price_customer_gross_amount",
						CommonUtils.defaultIfNull(totalPriceCustomer.getGrossAmount(), 0d));
				args.putString("arg_total_price_customer_currency", totalPriceCustomer.getIsoCurrency());
			}
			HRSPrice totalPriceHotel = selectedOffer.getTotalPriceHotel();
			if (totalPriceHotel != null) {
				args.putDouble("arg_total_price_hotel_net_amount",
						CommonUtils.defaultIfNull(totalPriceHotel.getNetAmount(), 0d));
				args.putDouble("arg_total_price_hotel_gross_amount",
						CommonUtils.defaultIfNull(totalPriceHotel.getGrossAmount(), 0d));
				args.putString("arg_total_price_hotel_currency", totalPriceHotel.getIsoCurrency());
			}
			HRSPrice averageBreakfastCustomerPrice = selectedOffer.getAverageBreakfastPriceCustomer();
			if (averageBreakfastCustomerPrice != null) {
				args.putDouble("arg_avg_breakfast_price_customer_net_amount",
						CommonUtils.defaultIfNull(averageBreakfastCustomerPrice.getNetAmount(), 0d));
				args.putDouble("arg_avg_breakfast_price_customer_gross_amount",
						CommonUtils.defaultIfNull(averageBreakfastCustomerPrice.getGrossAmount(), 0d));
				args.putString("arg_avg_breakfast_price_customer_currency",
						averageBreakfastCustomerPrice.getIsoCurrency());
			}
			HRSPrice averageBreakfastHotelPrice = selectedOffer.getAverageBreakfastPriceHotel();
			if (averageBreakfastHotelPrice != null) {
				args.putDouble("arg_avg_breakfast_price_hotel_net_amount",
						CommonUtils.defaultIfNull(averageBreakfastHotelPrice.getNetAmount(), 0d));
				args.putDouble("arg_avg_breakfast_price_hotel_gross_amount",
						CommonUtils.defaultIfNull(averageBreakfastHotelPrice.getGrossAmount(), 0d));
				args.putString("arg_avg_breakfast_price_hotel_currency",
						averageBreakfastHotelPrice.getIsoCurrency());
			}

			args.putString("arg_breakfast_type", selectedOffer.getBreakfastType());
			
			args.putBoolean("arg_is_cancelable", CommonUtils.defaultIfNull(selectedOffer.getCancelable(), false));
			args.putString("arg_cancellation_deadline", selectedOffer.getCancellationDeadline());

			// Stored only when both totals exist; otherwise onCreate reads false, which makes
			// updatePriceViews build the detailed breakfast label.
			if (totalPriceCustomer != null && totalPriceHotel != null) {
				boolean currentAndHotelCurrencyEqual = CommonUtils.bothEmptyOrEqual(
						totalPriceCustomer.getIsoCurrency(), totalPriceHotel.getIsoCurrency());
				args.putBoolean("arg_customer_and_hotel_currencies_are_equal", currentAndHotelCurrencyEqual);
			}

			if (criterion != null) {
				args.putString("arg_room_type", criterion.getRoomType());
			}
		
			args.putBoolean("arg_guaranteed_reservation_only",
					CommonUtils.defaultIfNull(selectedOffer.getGuaranteedReservationOnly(), false));
		
			// Standard booking is marked possible exactly when the rate manager does not report
			// guaranteed-only. Condition texts are added only when both the manager and the
			// criterion are present.
			if (rateManager != null && criterion != null) {
				if (rateManager.isNotGuaranteedOnly()) {
					args.putBoolean("arg_is_standard_booking_possible", false);
				} else {
					args.putBoolean("arg_is_standard_booking_possible", true);
				}
				// Copied into an ArrayList because putCharSequenceArrayList takes only that type.
				ArrayList<CharSequence> offerConditions = new ArrayList<>(rateManager.getConditionTexts(selectedOffer, context, bookingConditionFormatter));
				args.putCharSequenceArrayList("arg_offer_conditions", offerConditions);
			}

			// The rebate is rebuilt from the offer's included type and percent, then sent through
			// JSON with the other rate flags.
			rateInfo.rebate = new Rebate(selectedOffer.getIncludedRebateType(), selectedOffer.getIncludedRebatePercent());
			rateInfo.breakfastIncluded = selectedOffer.getNegotiatedRate();
			rateInfo.freeCancellation = selectedOffer.getHotDeal();
			rateInfo.nonRefundable = selectedOffer.getExclusiveRate();
			rateInfo.corporate = selectedOffer.getCorporateClubRate();
			rateInfo.bestPrice = selectedOffer.getHrsDeal();
			rateInfo.prepaid = selectedOffer.getCustomerContract();
			args.putString("arg_rate_model", JsonMapper.getInstance().toJson(rateInfo));
			args.putString("arg_room_descriptions", JsonMapper.getInstance().toJson(selectedOffer.getRoomDescriptions()));
			args.putString("arg_rates_json", JsonMapper.getInstance().toJson(selectedOffer.getRates()));
		}
		// The CVC flag is stored separately; a null value from the offer counts as false.
		if (selectedOffer != null) {
			args.putBoolean("arg_cvc_required", CommonUtils.defaultIfNull(selectedOffer.getCreditCardSecurityCodeRequired(), false));
		}
		OfferDetailsDialog dialog = new OfferDetailsDialog();
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * Dismisses the dialog and returns true so the back press is treated as handled.
	 */
	@Override
	public boolean onBackPressed() {
		dismiss();
		return true;
	}

	/**
	 * Chooses one of three reservation kind texts and fills the three condition rows. It uses
	 * rootView, so it must run after createContentView.
	 */
	public final void updateConditionTexts(boolean guaranteedReservationOnly, boolean standardBookingPossible, List<CharSequence> offerConditions) {
		// A false first argument always selects the standard text; otherwise the second argument
		// chooses the CVC text or the plain guaranteed text.
		if (!guaranteedReservationOnly) {
			reservationKind.setText(R.string.Hotel_Detail_Offer_StandardInfo1);
		} else if (standardBookingPossible) {
			reservationKind.setText(R.string.Reservation_ReservationMode_Guaranteed_Explaination_CVC_needed);
		} else {
			reservationKind.setText(R.string.Reservation_ReservationMode_Guaranteed_Explanation);
		}

		// Rows are filled, each with a bullet character, only when exactly three conditions are
		// given; two or four leave all three rows untouched.
		if (offerConditions != null && offerConditions.size() == 3) {
			((TextView) rootView.findViewById(R.id.offer_description_conditions_info_1_bullet)).setText("\u2022 ");
			conditionsInfoOne.setText(offerConditions.get(0));
			((TextView) rootView.findViewById(R.id.offer_description_conditions_info_2_bullet)).setText("\u2022 ");
			conditionsInfoTwo.setText(offerConditions.get(1));
			((TextView) rootView.findViewById(R.id.offer_description_conditions_info_3_bullet)).setText("\u2022 ");
			conditionsInfoThree.setText(offerConditions.get(2));
		}
	}

}
