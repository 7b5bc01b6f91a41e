package com.garnolor.android.common.tracking;

/**
 * Page names sent to tracking. Some differ from their constants, such as NEW_HOTEL_LIST sending
 * "ListLocation" and LOGIN_DETAILS sending "AccessData".
 */
public enum TrackingConstants$PageViewEvent {

    SEARCH_MASK("SearchMask"),
    HOTEL_DETAIL("HotelDetail"),
    HOTEL_DETAIL_OFFER("HotelDetailOffer"),
    HOTEL_DETAIL_RATINGS("HotelDetailRatings"),
    HOTEL_DETAIL_HRS_DEAL("HotelDetailHrsDeal"),
    HOTEL_DETAIL_LOCATION("HotelDetailLocation"),
    HOTEL_LIST_LOADING("HotelListLoading"),
    SEARCH_MAP("SearchMap"),
    DETAIL_MAP("DetailMap"),
    NEW_HOTEL_LIST("ListLocation"),
    MYHRS_REGISTRATION_SHOWN("MyHRSRegistration"),
    MYHRS_PROFILE("MyHRSProfile"),
    MYHRS_LOGIN_PAGE_VIEW("MyHRSLogin"),
    SETTINGS("Settings"),
    ABOUT("About"),
    TERMS("Terms"),
    DATA_PROTECTION("DataProtection"),
    IMPRINT("Imprint"),
    CONTACT("Contact"),
    DEALS("Deals"),
    FAVORITES("Favorites"),
    RESERVATION_HISTORY("ReservationHistory"),
    BOOKING_MASK("BookingMask"),
    BOOKING_CONFIRMATION("BookingConfirmation"),
    RESERVATION_INFORMATION("ReservationInformation"),
    FAILED_SEARCH("FailedSearch"),
    BOOKING_TEMPLATES("BookingTemplates"),
    BOOKING_TEMPLATES_ADD("BookingTemplatesAdd"),
    BOOKING_TEMPLATES_EDIT("BookingTemplatesEdit"),
    SEARCH_FAIL_ALTERNATIVE("SearchFailAlternative"),
    SEARCH_SUCCESS_ALTERNATIVE("SearchSuccessAlternative"),
    FIND_BOOKING_FORM("FindBookings"),
    BOOKING_HISTORY_LOGIN_PAGE("BookingHistoryLogin"),
    FAVORITES_LOGIN_PAGE("FavoritesLogin"),
    ACCOUNT_DASHBOARD("AccountDashboard"),
    /**
     * The space is sent as part of the page name, as in "Cookie Policy" below.
     */
    PERSONAL_DETAILS("Personal Details"),
    LOGIN_DETAILS("AccessData"),
    LOYALTY_PROGRAMS_PAGE("LoyaltyPrograms"),
    LOYALTY_PROGRAM_EDIT_PAGE_MILES_AND_MORE("LoyaltyProgramEditMilesAndMore"),
    LOYALTY_PROGRAM_EDIT_PAGE_BAHN_BONUS("LoyaltyProgramEditBahnBonus"),
    COOKIE_POLICY_PAGE("Cookie Policy");

    /**
     * The field is public and not final, so reassigning it changes the page name everywhere that
     * constant is used.
     */
    public String eventName;

    TrackingConstants$PageViewEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
