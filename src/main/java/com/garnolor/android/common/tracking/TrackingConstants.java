/*
 * Gives each tracked action and each screen view a fixed wire name, so callers pass an enum
 * constant and read the string through getEventName() or the public field. The outer class is only
 * a holder and cannot be instantiated. All state lives in the enum constants, which are created
 * once per enum and shared by every caller. Both enums keep the name in a mutable public field, so
 * the string read at send time is whatever was last assigned, starting as the literal given below.
 */
package com.garnolor.android.common.tracking;

/**
 * The names of the events and page views that the app hands to tracking.
 */
public final class TrackingConstants {

    /**
     * Private and empty, so the class is never instantiated and serves only as a namespace for the
     * two enums.
     */
    private TrackingConstants() {
    }

    /**
     * Each constant carries the exact name sent to tracking. Several differ from the constant's name,
     * such as SEARCH_PERFORMED sending "SearchTravelDate" and MYHRS_LOGIN_SUCCEED sending
     * "MyHRSLoginSuccess". Renaming a constant leaves the sent name unchanged, while editing the
     * string changes it.
     */
    public enum Event {
        APP_INFO("AppInfo"),
        APP_ON_FOREGROUND("AppOnForeground"),
        APP_BACKGROUND("AppBackground"),
        INSTALL("Install"),
        SEARCH_PERFORMED("SearchTravelDate"),
        SEARCH_FAILED("SearchFailed"),
        VIEW_SEARCH_RESULTS("ViewSearchResults"),
        VIEW_SEARCH_RESULTS_MAP("ViewSearchResultsMap"),
        LIST_ITEM_CLICK("ListItemClick"),
        ATTRIBUTION_CHANGED("AttributionChanged"),
        SMART_LOCK_SAVED("SmartLockSaved"),
        VIEW_ITEM("ViewItem"),
        VIEW_ITEM_EXTRA("ViewItemExtra"),
        VIEW_ITEM_DEAL("ViewItemDeal"),
        AVAILABILITY_CHECK("AvailabilityCheck"),
        ADD_TO_FAVORITES("AddToFavorites"),
        MYHRS_LOGIN_SUCCEED("MyHRSLoginSuccess"),
        MYHRS_LOGIN_FAILED("MyHRSLoginFailed"),
        MYHRS_FORGOT_PASSWORD("MyHRSForgotPassword"),
        MYHRS_LOGOUT("MyHRSLogout"),
        MYHRS_REGISTRATION_INITIATED("MyHRSRegistrationInitiated"),
        MYHRS_REGISTRATION_SUCCEED("MyHRSRegistrationSuccess"),
        /**
         * Registration failure ends in "Fail" while login failure ends in "Failed", so matching
         * the sent names by suffix would split these two.
         */
        MYHRS_REGISTRATION_FAILED("MyHRSRegistrationFail"),
        MYHRS_RESERVATIONS_UPDATED("MyHRSReservationsUpdated"),
        BOOKING_STARTED("BookingStarted"),
        BOOKING_STARTED_DEALS("BookingStartedDeals"),
        BOOKING_PROGRESS("BookingProgress"),
        BOOKING_PROGRESS_DEAL("BookingProgressDeal"),
        /**
         * The success events send "Success" where the constant says SUCCEED, as
         * CANCELLATION_SUCCEED below also does.
         */
        BOOKING_SUCCEED("BookingSuccess"),
        CANCELLATION_SUCCEED("CancellationSuccess"),
        FILTER("Filter"),
        /**
         * Filter-apply events share the "AppApplyFilter" prefix, but the unselect and select events
         * use "AppUnselectFilter" and "AppSelectFilter".
         */
        FILTER_APPLIED_DISTANCE("AppApplyFilterDistance"),
        FILTER_APPLIED_RATING("AppApplyFilterRating"),
        FILTER_APPLIED_PRICE_RANGE("AppApplyFilterPriceRange"),
        FILTER_APPLIED_HRS_STARS("AppApplyFilterHRSStars"),
        FILTER_APPLIED_UNSELECT_FILTER("AppUnselectFilter"),
        FILTER_APPLIED_SELECT_FILTER("AppSelectFilter"),
        /**
         * Sends "ExternalLinkItemClicked", a name that does not follow from the constant.
         */
        ITEM_CLICKED("ExternalLinkItemClicked"),
        PATH_SOURCE("PathSource"),
        TRACKING_SETTING_CHANGED("TrackingSettingChanged"),
        NOTIFICATION_SETTING_CHANGED("NotificationSettingChanged"),
        CORPORATE_CLOSED_SHOP_PROVISIONED("CorporateClosedShopProvisioned"),
        /**
         * Sends "AccountEditSaved", while the two bonus-card save events below send
         * "AccountSave..." names without the "With" that their constants contain.
         */
        ACCOUNT_EDIT_SAVE("AccountEditSaved"),
        CORPORATE_PROVISIONED("CorporateProvisioned"),
        CORPORATE_CONFIG_INITIATED("CorporateConfigInitiated"),
        BOOKING_TEMPLATE_ADDED("BookingTemplateAdded"),
        BOOKING_TEMPLATE_EDITED("BookingTemplateEdited"),
        BOOKING_TEMPLATE_DELETED("BookingTemplateDeleted"),
        /**
         * The space is part of the sent name. Names are not normalized here.
         */
        SKIP_ONBOARDING("Skip Onboarding"),
        DEEPLINK("DeepLink"),
        BOOKING_WITH_INVALID_BONUS_CARD("BookingWithInvalidBonusCard"),
        ACCOUNT_SAVE_WITH_INVALID_BONUS_CARD("AccountSaveInvalidBonusCard"),
        ACCOUNT_SAVE_WITH_VALID_BONUS_CARD("AccountSaveValidBonusCard"),
        UNINSTALL_BANNER_CLICK_UNINSTALL("UninstallBannerClickUninstall"),
        UNINSTALL_BANNER_CLICK_LATER("UninstallBannerClickLater"),
        UNINSTALL_BANNER_VIEW("UninstallBannerView"),
        IN_APP_DISPLAYED("InAppDisplayed"),
        /**
         * These three send the plural "ClickElements" prefix although the constants are singular.
         */
        CLICK_ELEMENT("ClickElements"),
        CLICK_ELEMENT_GDPR("ClickElementsGDPR"),
        CLICK_ELEMENT_RATINGS_SORTING("ClickElementsRatingSorting"),
        GDPR_OPTIN("GDPROptin"),
        GDPR_OPTOUT("GDPROptout"),
        CALL_HRS("CallHRS"),
        APP_ELEMENT_VIEW("AppElementView"),
        CONCUR_ERROR("ConcurError"),
        /**
         * These two names start with a lowercase letter and are sent exactly as written.
         */
        SEARCH_BOOKING("appSearchBooking"),
        ADD_BOOKING_TO_MY_HRS("addBookingToMyHrs");

        /**
         * The field is public and not final. Since each constant is a single instance, assigning it
         * changes the name for every later use of that event.
         */
        public String eventName;

        /**
         * Stores the string as given. Every constant passes a non-null literal, so the name is
         * never null unless it is reassigned.
         */
        Event(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Reads the field on each call, so it returns any value assigned after construction rather
         * than the original literal.
         */
        public String getEventName() {
            return eventName;
        }
    }

    /**
     * Page names sent to tracking. Some differ from their constants, such as NEW_HOTEL_LIST sending
     * "ListLocation" and LOGIN_DETAILS sending "AccessData".
     */
    public enum PageViewEvent {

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
        /**
         * Sends "MyHRSRegistration". The _SHOWN suffix, and the _PAGE_VIEW suffix two lines below,
         * are not part of the sent names.
         */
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
        /**
         * The page sends "FailedSearch" while the matching Event sends "SearchFailed", with the
         * words in the opposite order.
         */
        FAILED_SEARCH("FailedSearch"),
        BOOKING_TEMPLATES("BookingTemplates"),
        BOOKING_TEMPLATES_ADD("BookingTemplatesAdd"),
        BOOKING_TEMPLATES_EDIT("BookingTemplatesEdit"),
        SEARCH_FAIL_ALTERNATIVE("SearchFailAlternative"),
        SEARCH_SUCCESS_ALTERNATIVE("SearchSuccessAlternative"),
        /**
         * Sends "FindBookings", in the plural and without the Form part.
         */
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
        /**
         * Each loyalty program has its own edit-page constant, so another program needs a new
         * constant and page name.
         */
        LOYALTY_PROGRAM_EDIT_PAGE_MILES_AND_MORE("LoyaltyProgramEditMilesAndMore"),
        LOYALTY_PROGRAM_EDIT_PAGE_BAHN_BONUS("LoyaltyProgramEditBahnBonus"),
        COOKIE_POLICY_PAGE("Cookie Policy");

        /**
         * The field is public and not final, so reassigning it changes the page name everywhere that
         * constant is used.
         */
        public String eventName;

        /**
         * As in Event, the literal is stored unchanged and can later be overwritten through the
         * public field.
         */
        PageViewEvent(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Returns the current field value, the same string that a direct field read gives.
         */
        public String getEventName() {
            return eventName;
        }
    }
}
