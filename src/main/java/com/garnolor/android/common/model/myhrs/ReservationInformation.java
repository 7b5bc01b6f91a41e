/*
 * Gathers everything known about one reservation into a mutable bean: top-level keys and modes
 * plus nested holders for the hotel detail, orderer, billing address, card, dates, totals,
 * notifications and the reserved rooms. Each field can be written through a setX method, a
 * one-letter overload or an alias such as setDates, and all of these store the very same field, so
 * whichever ran last wins. Getters hand back the stored references, not copies, so changes a
 * caller makes to a returned list or Date show up here. No setter checks for null, and no call
 * order is required.
 */
package com.garnolor.android.common.model.myhrs;

import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What was reserved: rooms, dates, orderer, billing address, card, payment, prices and notifications.
 */
public class ReservationInformation {

    /**
     * Plain key and mode strings; each stays null until one of its setters runs.
     */
    private String hotelKey;
    private String reservationKey;
    private String customerKey;
    private String paymentMode;
    private String reservationMode;
    private String wishes;
    /**
     * Primitive flags start false; bonusCardFeatureEnabled is written by both
     * setBonusCardFeatureEnabled and setLoyaltyProgramAvailable.
     */
    private boolean guaranteedReservationOnly;
    private boolean bonusCardFeatureEnabled;
    /**
     * A non-null card is all isBonusCardReservation looks at; the feature flag above plays no part
     * in it.
     */
    private BonusCard bonusCard;
    private DetailModel detailModel;
    private OrdererModel ordererModel;
    private BillingAddressModel billingAddressModel;
    private CreditCardModel creditCardModel;
    private DatesModel datesModel;
    private PricingModel pricing;
    private List<CustomerNotification> customerNotifications;
    /**
     * Starts as an empty list so a(RoomDetailModel) can append without any setup; setRooms and
     * setRoomDetails replace it with the caller's list, which may be null.
     */
    private List<RoomDetailModel> rooms = new ArrayList<>();
    private String smartPayMode;

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public String getReservationKey() {
        return reservationKey;
    }

    public void setReservationKey(String reservationKey) {
        this.reservationKey = reservationKey;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getReservationMode() {
        return reservationMode;
    }

    public void setReservationMode(String reservationMode) {
        this.reservationMode = reservationMode;
    }

    public String getWishes() {
        return wishes;
    }

    public void setWishes(String wishes) {
        this.wishes = wishes;
    }

    public boolean isGuaranteedReservationOnly() {
        return guaranteedReservationOnly;
    }

    public void setGuaranteedReservationOnly(boolean guaranteedReservationOnly) {
        this.guaranteedReservationOnly = guaranteedReservationOnly;
    }

    public boolean isBonusCardFeatureEnabled() {
        return bonusCardFeatureEnabled;
    }

    public void setBonusCardFeatureEnabled(boolean bonusCardFeatureEnabled) {
        this.bonusCardFeatureEnabled = bonusCardFeatureEnabled;
    }

    public BonusCard getBonusCard() {
        return bonusCard;
    }

    public void setBonusCard(BonusCard bonusCard) {
        this.bonusCard = bonusCard;
    }

    public DetailModel getDetailModel() {
        return detailModel;
    }

    public void setDetailModel(DetailModel detailModel) {
        this.detailModel = detailModel;
    }

    public OrdererModel getOrdererModel() {
        return ordererModel;
    }

    public void setOrdererModel(OrdererModel ordererModel) {
        this.ordererModel = ordererModel;
    }

    public BillingAddressModel getBillingAddressModel() {
        return billingAddressModel;
    }

    public void setBillingAddressModel(BillingAddressModel billingAddressModel) {
        this.billingAddressModel = billingAddressModel;
    }

    public CreditCardModel getCreditCardModel() {
        return creditCardModel;
    }

    public void setCreditCardModel(CreditCardModel creditCardModel) {
        this.creditCardModel = creditCardModel;
    }

    public DatesModel getDatesModel() {
        return datesModel;
    }

    public void setDatesModel(DatesModel datesModel) {
        this.datesModel = datesModel;
    }

    public PricingModel getPricing() {
        return pricing;
    }

    public void setPricing(PricingModel pricing) {
        this.pricing = pricing;
    }

    public List<CustomerNotification> getCustomerNotifications() {
        return customerNotifications;
    }

    public void setCustomerNotifications(List<CustomerNotification> customerNotifications) {
        this.customerNotifications = customerNotifications;
    }

    /**
     * Returns the live list, the same one getRoomDetails and getRoomDetailModels return, so adding
     * to it changes this reservation.
     */
    public List<RoomDetailModel> getRooms() {
        return rooms;
    }

    /**
     * Stores the caller's list itself without copying, so later appends by a(RoomDetailModel) land
     * in that list.
     */
    public void setRooms(List<RoomDetailModel> rooms) {
        this.rooms = rooms;
    }

    /**
     * The one-letter setters mirror the setX methods field for field; a is overloaded on parameter
     * type, so the compile-time type of the argument picks the field, and a bare a(null) does not
     * compile because several overloads fit.
     */
    public void a(DetailModel detailModel) {
        this.detailModel = detailModel;
    }

    public void a(OrdererModel ordererModel) {
        this.ordererModel = ordererModel;
    }

    public void a(BillingAddressModel billingAddressModel) {
        this.billingAddressModel = billingAddressModel;
    }

    public void a(CreditCardModel creditCardModel) {
        this.creditCardModel = creditCardModel;
    }

    public void a(DatesModel datesModel) {
        this.datesModel = datesModel;
    }

    /**
     * The String setters run in the alphabetical order of their fields: a customerKey, b hotelKey,
     * c paymentMode, d reservationKey, e reservationMode, f wishes.
     */
    public void f(String wishes) {
        this.wishes = wishes;
    }

    public void b(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public void d(String reservationKey) {
        this.reservationKey = reservationKey;
    }

    public void a(PricingModel pricing) {
        this.pricing = pricing;
    }

    public void a(BonusCard bonusCard) {
        this.bonusCard = bonusCard;
    }

    public void c(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void a(String customerKey) {
        this.customerKey = customerKey;
    }

    public void e(String reservationMode) {
        this.reservationMode = reservationMode;
    }

    /**
     * Replaces the notification list by reference rather than adding to it, unlike
     * a(RoomDetailModel) below.
     */
    public void a(List<CustomerNotification> customerNotifications) {
        this.customerNotifications = customerNotifications;
    }

    /**
     * Appends rather than replaces, so repeated calls with the same room list it twice; after
     * setRooms(null) this throws NullPointerException, and on an unmodifiable list it throws
     * UnsupportedOperationException.
     */
    public void a(RoomDetailModel room) {
        rooms.add(room);
    }

    public List<RoomDetailModel> getRoomDetails() {
        return rooms;
    }

    public void setRoomDetails(List<RoomDetailModel> rooms) {
        this.rooms = rooms;
    }

    /**
     * setDates, setDetail, setBillingAddress, setCreditCard and setOrderer perform the same
     * assignments as setDatesModel and the other setX methods.
     */
    public void setDates(DatesModel datesModel) {
        this.datesModel = datesModel;
    }

    public void setDetail(DetailModel detailModel) {
        this.detailModel = detailModel;
    }

    public void setBillingAddress(BillingAddressModel billingAddressModel) {
        this.billingAddressModel = billingAddressModel;
    }

    public void setCreditCard(CreditCardModel creditCardModel) {
        this.creditCardModel = creditCardModel;
    }

    public void setOrderer(OrdererModel ordererModel) {
        this.ordererModel = ordererModel;
    }

    /**
     * getDetails and getHotel both return detailModel; nothing hotel-specific is picked out.
     */
    public DetailModel getDetails() {
        return detailModel;
    }

    public DetailModel getHotel() {
        return detailModel;
    }

    public CreditCardModel getCreditCard() {
        return creditCardModel;
    }

    /**
     * The contact is the orderer model, so its phone and e-mail are the orderer's.
     */
    public OrdererModel getContact() {
        return ordererModel;
    }

    /**
     * getStay, getStayPeriod and getBookingData all return the same DatesModel reference.
     */
    public DatesModel getStay() {
        return datesModel;
    }

    public DatesModel getStayPeriod() {
        return datesModel;
    }

    public DatesModel getBookingData() {
        return datesModel;
    }

    public List<RoomDetailModel> getRoomDetailModels() {
        return rooms;
    }

    /**
     * Payment type and payment mode are one field.
     */
    public String getPaymentType() {
        return paymentMode;
    }

    /**
     * The SmartPay key the reservation was paid with; null when SmartPay was not used.
     */
    public String getSmartPayMode() {
        return smartPayMode;
    }

    /**
     * The keys of the reserved rooms' reservation, as the cancellation names them; empty when the
     * key is not known.
     */
    public List<String> getReservationIds() {
        // A fresh list is built on every call, so a caller may change it without touching this
        // object; it holds at most one entry, for example ["K1"] when reservationKey is "K1", and
        // is empty, never null, when the key is null.
        List<String> reservationIds = new ArrayList<>();
        if (reservationKey != null) {
            reservationIds.add(reservationKey);
        }
        return reservationIds;
    }

    /**
     * Writes the same flag as setBonusCardFeatureEnabled.
     */
    public void setLoyaltyProgramAvailable(boolean bonusCardFeatureEnabled) {
        this.bonusCardFeatureEnabled = bonusCardFeatureEnabled;
    }

    /**
     * True whenever a card object is set, even when bonusCardFeatureEnabled is false, regardless
     * of what the card holds.
     */
    public boolean isBonusCardReservation() {
        return bonusCard != null;
    }

    /**
     * The address the invoice goes to.
     */
    public static class BillingAddressModel {

        /**
         * All values are free strings with no format check.
         */
        private String firstName;
        private String lastName;
        private String company;
        private String street;
        private String postalCode;
        private String city;
        private String iso3Country;

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getIso3Country() {
            return iso3Country;
        }

        public void setIso3Country(String iso3Country) {
            this.iso3Country = iso3Country;
        }

        /**
         * The one-letter setters follow the alphabetical order of the fields: a city, b company, c
         * firstName, d iso3Country, e lastName, f postalCode, g street.
         */
        public void a(String city) {
            this.city = city;
        }

        public void b(String company) {
            this.company = company;
        }

        public void c(String firstName) {
            this.firstName = firstName;
        }

        public void d(String iso3Country) {
            this.iso3Country = iso3Country;
        }

        public void e(String lastName) {
            this.lastName = lastName;
        }

        public void f(String postalCode) {
            this.postalCode = postalCode;
        }

        public void g(String street) {
            this.street = street;
        }

    }
    /**
     * The card the reservation is guaranteed with; the number is masked.
     */
    public static class CreditCardModel {

        /**
         * The strings are stored as given, with no parsing of the number or the validity.
         */
        private String holder;
        private String number;
        private String organisationType;
        private String valid;

        public String getHolder() {
            return holder;
        }

        public void setHolder(String holder) {
            this.holder = holder;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOrganisationType() {
            return organisationType;
        }

        public void setOrganisationType(String organisationType) {
            this.organisationType = organisationType;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        /**
         * a holder, b number, c organisationType, d valid; b is also overloaded with no argument
         * as a getter.
         */
        public void a(String holder) {
            this.holder = holder;
        }

        public void b(String number) {
            this.number = number;
        }

        public void c(String organisationType) {
            this.organisationType = organisationType;
        }

        public void d(String valid) {
            this.valid = valid;
        }

        /**
         * The no-argument b reads the number that b(String) writes, the same value getNumber
         * returns.
         */
        public String b() {
            return number;
        }

        /**
         * The card type is the organisation type field.
         */
        public String getCardType() {
            return organisationType;
        }

    }
    /**
     * Where a confirmation of the reservation was sent: by e-mail or SMS.
     */
    public static class CustomerNotification {

        /**
         * Both are plain strings, and nothing checks that the address suits the type.
         */
        private String type;
        private String address;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * a writes the address and b the type, in alphabetical order of the fields.
         */
        public void a(String address) {
            this.address = address;
        }

        public void b(String type) {
            this.type = type;
        }

    }
    /**
     * When the reservation was made and the stay's arrival and departure.
     */
    public static class DatesModel {

        /**
         * The booking date is kept as a raw string, while arrival and departure are Date objects,
         * so only those two can be compared directly.
         */
        private String bookingDate;
        /**
         * Held by reference; since java.util.Date is mutable, a caller changing a passed-in or
         * returned Date changes this model too.
         */
        private Date arrivalDate;
        private Date departureDate;

        public String getBookingDate() {
            return bookingDate;
        }

        public void setBookingDate(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public Date getArrivalDate() {
            return arrivalDate;
        }

        public void setArrivalDate(Date arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public Date getDepartureDate() {
            return departureDate;
        }

        /**
         * Nothing here checks that departure comes after arrival.
         */
        public void setDepartureDate(Date departureDate) {
            this.departureDate = departureDate;
        }

        /**
         * a(String) sets the booking date but a(Date) sets the departure, and b(Date) the arrival,
         * so the argument type, not the letter alone, picks the field; a(null) does not compile
         * because both a overloads fit.
         */
        public void a(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public void b(Date arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public void a(Date departureDate) {
            this.departureDate = departureDate;
        }

        /**
         * getCheckInDate and getEndDate are further names for arrival and departure.
         */
        public Date getCheckInDate() {
            return arrivalDate;
        }

        public Date getEndDate() {
            return departureDate;
        }

    }
    /**
     * The person who booked.
     */
    public static class OrdererModel {

        /**
         * Name, e-mail and phone are free strings with no format check.
         */
        private String firstName;
        private String lastName;
        private String email;
        private String phone;

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Unlike the billing address, these letters do not follow field order: a email, b phone, c
         * firstName, d lastName.
         */
        public void a(String email) {
            this.email = email;
        }

        public void b(String phone) {
            this.phone = phone;
        }

        public void c(String firstName) {
            this.firstName = firstName;
        }

        public void d(String lastName) {
            this.lastName = lastName;
        }

        /**
         * getNumber returns the phone number, not any card or reservation number.
         */
        public String getNumber() {
            return phone;
        }

    }
    /**
     * The reservation's total over all rooms, in the customer's and the hotel's currency, gross and net.
     */
    public static class PricingModel {

        /**
         * Currency codes are kept as strings apart from the amounts; only the field names pair
         * each total with its currency.
         */
        private String totalPriceCustomerCurrency;
        private String totalPriceHotelCurrency;
        /**
         * The four totals are primitive doubles, so an unset total reads as 0.0 rather than null,
         * and sums may carry binary rounding, for example 0.1 + 0.2 giving 0.30000000000000004.
         */
        private double totalPriceCustomer;
        private double totalPriceHotel;
        private double totalPriceCustomerNet;
        private double totalPriceHotelNet;

        public String getTotalPriceCustomerCurrency() {
            return totalPriceCustomerCurrency;
        }

        public void setTotalPriceCustomerCurrency(String totalPriceCustomerCurrency) {
            this.totalPriceCustomerCurrency = totalPriceCustomerCurrency;
        }

        public String getTotalPriceHotelCurrency() {
            return totalPriceHotelCurrency;
        }

        public void setTotalPriceHotelCurrency(String totalPriceHotelCurrency) {
            this.totalPriceHotelCurrency = totalPriceHotelCurrency;
        }

        public double getTotalPriceCustomer() {
            return totalPriceCustomer;
        }

        public void setTotalPriceCustomer(double totalPriceCustomer) {
            this.totalPriceCustomer = totalPriceCustomer;
        }

        public double getTotalPriceHotel() {
            return totalPriceHotel;
        }

        public void setTotalPriceHotel(double totalPriceHotel) {
            this.totalPriceHotel = totalPriceHotel;
        }

        public double getTotalPriceCustomerNet() {
            return totalPriceCustomerNet;
        }

        public void setTotalPriceCustomerNet(double totalPriceCustomerNet) {
            this.totalPriceCustomerNet = totalPriceCustomerNet;
        }

        public double getTotalPriceHotelNet() {
            return totalPriceHotelNet;
        }

        public void setTotalPriceHotelNet(double totalPriceHotelNet) {
            this.totalPriceHotelNet = totalPriceHotelNet;
        }

        /**
         * a(String) and a(double) write different fields, chosen by argument type; an int such as
         * a(100) widens to a(double) and sets the customer gross total.
         */
        public void a(String totalPriceCustomerCurrency) {
            this.totalPriceCustomerCurrency = totalPriceCustomerCurrency;
        }

        public void b(String totalPriceHotelCurrency) {
            this.totalPriceHotelCurrency = totalPriceHotelCurrency;
        }

        public void a(double totalPriceCustomer) {
            this.totalPriceCustomer = totalPriceCustomer;
        }

        /**
         * The double setters do not follow field order: a customer gross, b customer net, c hotel
         * gross, d hotel net.
         */
        public void b(double totalPriceCustomerNet) {
            this.totalPriceCustomerNet = totalPriceCustomerNet;
        }

        public void c(double totalPriceHotel) {
            this.totalPriceHotel = totalPriceHotel;
        }

        public void d(double totalPriceHotelNet) {
            this.totalPriceHotelNet = totalPriceHotelNet;
        }

        /**
         * getTotalPrice and getCurrency report the customer side; getHotelTotalPrice and
         * getHotelCurrency report the hotel side.
         */
        public double getTotalPrice() {
            return totalPriceCustomer;
        }

        public String getCurrency() {
            return totalPriceCustomerCurrency;
        }

        public double getHotelTotalPrice() {
            return totalPriceHotel;
        }

        public String getHotelCurrency() {
            return totalPriceHotelCurrency;
        }

        /**
         * The taxes in the customer's total: gross less net.
         */
        public double getTaxes() {
            // For example, gross 119.0 and net 100.0 give 19.0; if the net total was never set it
            // stays 0.0 and the whole gross comes back, and a net above gross gives a negative
            // value. Only the customer totals are used, so hotel-currency taxes are not covered.
            return totalPriceCustomer - totalPriceCustomerNet;
        }

    }
}
