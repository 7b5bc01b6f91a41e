/*
 * Maps the app's tracking events onto calls to an analytics tracker. Page views arrive in
 * trackPageView and are matched by page type; most become an OmniturePageView with a page name and
 * hierarchy, sent through trackPage, while a few types use dedicated tracker calls. Other events
 * go through trackEventBundle, which reads their values from the Bundle, and the install event
 * goes through trackEvent. The service registers itself with the listener manager at construction
 * and calls trackerProvider.build() for every send; its lifecycle callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.common.tracking.TrackingConstants;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class OmnitureTrackingService extends TrackingListener
{
    public static final String TAG;
    /**
     * A single-element list holding 2, shared by all instances and returned by getExcludedIds.
     */
    public static final List<Integer> PAGE_VIEW_IDS;
    /**
     * Passed to the tracker on context-based sends and to the install referrer handler.
     */
    public Context context;
    public final CustomDimensionsWriter.Builder trackerFactory;
    /**
     * Used only to build the booking confirmation page view.
     */
    public final BookingDataSource bookingDataSource;
    public final AppTracker2.AppTrackerBuilder trackerProvider;
    /**
     * Read only when formatting the account code for a registration event.
     */
    public final CorporateProfileManager corporateDataProvider;
    
    public OmnitureTrackingService(Context context, CustomDimensionsWriter.Builder trackerFactory, BookingDataSource bookingDataSource, ObservableState listenerManager, AppTracker2.AppTrackerBuilder trackerProvider, CorporateProfileManager corporateDataProvider) {
        super("OmnitureTrackingService", listenerManager);
        this.context = context;
        this.trackerFactory = trackerFactory;
        this.bookingDataSource = bookingDataSource;
        this.trackerProvider = trackerProvider;
        this.corporateDataProvider = corporateDataProvider;
        // Adds this instance as a listener of the same manager that was handed to the superclass.
        listenerManager.addListener(this);
    }
    
    /**
     * Switching on a null page type throws NullPointerException. Types with no case reach the
     * default branch and are not tracked.
     */
    @Override
    public void trackPageView(final TrackingConstants.PageViewEvent pageType, final Bundle bundle) {
        switch (pageType) {
            case SETTINGS: {
                // Plain page views go through trackPage, which logs the view and sends it with the
                // stored context.
                this.trackPage(new OmniturePageView("settings", "mobile", bundle));
                break;
            }
            case SEARCH_MASK: {
                // The search mask does not use trackPage; it is logged here and sent with
                // trackCustomEvent55.
                final OmniturePageView omniturePageView = new OmniturePageView("homepage", "home", bundle);
                Logger2.logDebug(TAG, "Track search mask pageView: " + omniturePageView);
                this.trackerProvider.build().trackCustomEvent55(omniturePageView);
                break;
            }
            case NEW_HOTEL_LIST: {
                // SearchResultsPage also serves the two alternative-search cases below. Only the
                // tracker method differs: trackSearchResults here, and trackFilterResult and
                // trackFilterWarning there.
                final SearchResultsPage searchResultsPage = new SearchResultsPage(bundle, this.trackerFactory);
                Logger2.logDebug(OmnitureTrackingService.TAG, "Track hotel list pageView: " + searchResultsPage);
                this.trackerProvider.build().trackSearchResults(searchResultsPage);
                break;
            }
            case HOTEL_LIST_LOADING: {
                this.trackPage(new OmniturePageView("PR:Promotion", "search_results", bundle));
                break;
            }
            case SEARCH_MAP: {
                this.trackPage(new OmniturePageView("SR:map", "search_results", bundle));
                break;
            }
            // These five detail page types share one path, and the page type itself is passed in
            // with the bundle.
            case HOTEL_DETAIL:
            case HOTEL_DETAIL_OFFER:
            case HOTEL_DETAIL_HRS_DEAL:
            case HOTEL_DETAIL_RATINGS:
            case HOTEL_DETAIL_LOCATION: {
                this.trackerProvider.build().trackBookingFlow(new HotelDetailPageViewEvent(pageType, bundle, this.trackerFactory));
                break;
            }
            case BOOKING_CONFIRMATION: {
                // This is the only page view built from bookingDataSource, together with the
                // bundle.
                final BookingConfirmationPageView bookingConfirmationPageView = new BookingConfirmationPageView(this.bookingDataSource, bundle);
                Logger2.logDebug(OmnitureTrackingService.TAG, "Track booking confirmation pageView: " + bookingConfirmationPageView);
                this.trackerProvider.build().trackBookingConfirmation(bookingConfirmationPageView);
                break;
            }
            case SEARCH_FAIL_ALTERNATIVE: {
                final SearchResultsPage searchResultsPage2 = new SearchResultsPage(bundle, this.trackerFactory);
                Logger2.logDebug(OmnitureTrackingService.TAG, "Track search fail alternative: " + searchResultsPage2);
                this.trackerProvider.build().trackFilterResult(searchResultsPage2);
                break;
            }
            case SEARCH_SUCCESS_ALTERNATIVE: {
                final SearchResultsPage searchResultsPage3 = new SearchResultsPage(bundle, this.trackerFactory);
                Logger2.logDebug(OmnitureTrackingService.TAG, "Track search success alternative: " + searchResultsPage3);
                this.trackerProvider.build().trackFilterWarning(searchResultsPage3);
                break;
            }
            case ABOUT: {
                this.trackPage(new OmniturePageView("about", "meta data", bundle));
                break;
            }
            case TERMS: {
                // Terms, data protection and cookie policy pages also send the bundle's
                // userConsent string, which is null when the key is absent.
                this.trackerProvider.build().trackWithContextValue(this.context, new OmniturePageView("Terms and Conditions", "meta data", bundle), bundle.getString("userConsent"));
                break;
            }
            case DATA_PROTECTION: {
                this.trackerProvider.build().trackWithContextValue(this.context, new OmniturePageView("Data Protection", "meta data", bundle), bundle.getString("userConsent"));
                break;
            }
            case IMPRINT: {
                this.trackPage(new OmniturePageView("meta:imprint", "meta data", bundle));
                break;
            }
            case CONTACT: {
                this.trackPage(new OmniturePageView("meta:contact", "meta data", bundle));
                break;
            }
            case DEALS: {
                this.trackPage(new OmniturePageView("HRS Deals", "mobile", bundle));
                break;
            }
            case FAVORITES: {
                this.trackPage(new OmniturePageView("MH:favorites", "my hrs", bundle));
                break;
            }
            case MYHRS_PROFILE: {
                this.trackPage(new OmniturePageView("MH:personal setting", "my hrs", bundle));
                break;
            }
            case MYHRS_REGISTRATION_SHOWN: {
                this.trackPage(new OmniturePageView("MH:register", "my hrs", bundle));
                break;
            }
            case RESERVATION_HISTORY: {
                // Several pages use their own page-view classes built only from the bundle, rather
                // than a fixed name and hierarchy.
                this.trackPage(new OmnitureReservationHistoryPage(bundle));
                break;
            }
            case BOOKING_MASK: {
                this.trackPage(new OmniturePageViewBooking(bundle));
                break;
            }
            case RESERVATION_INFORMATION: {
                this.trackPage(new ReservationInformationPageView(bundle));
                break;
            }
            case FAILED_SEARCH: {
                this.trackPage(new OmniturePageViewFailedSearch(bundle));
                break;
            }
            case BOOKING_TEMPLATES: {
                this.trackPage(new OmniturePageView("MH:Booking Templates", "my hrs", bundle));
                break;
            }
            case BOOKING_TEMPLATES_ADD: {
                this.trackPage(new OmniturePageView("MH:Booking Templates - Add", "my hrs", bundle));
                break;
            }
            case BOOKING_TEMPLATES_EDIT: {
                this.trackPage(new OmniturePageView("MH:Booking Templates - Edit", "my hrs", bundle));
                break;
            }
            case FIND_BOOKING_FORM: {
                this.trackPage(new OmniturePageView("MH:find booking form", "home", bundle));
                break;
            }
            case BOOKING_HISTORY_LOGIN_PAGE: {
                this.trackPage(new OmniturePageView("MH:booking history:Login", "my hrs", bundle));
                break;
            }
            case FAVORITES_LOGIN_PAGE: {
                this.trackPage(new OmniturePageView("MH:favorites:Login", "my hrs", bundle));
                break;
            }
            case ACCOUNT_DASHBOARD: {
                this.trackPage(new OmniturePageView("MH:Dashboard", "my hrs", bundle));
                break;
            }
            case PERSONAL_DETAILS: {
                this.trackPage(new OmniturePageView("MH:personal settings", "my hrs", bundle));
                break;
            }
            case LOGIN_DETAILS: {
                this.trackPage(new OmniturePageView("MH:Access Data", "my hrs", bundle));
                break;
            }
            case LOYALTY_PROGRAMS_PAGE: {
                this.trackPage(new OmniturePageView("MH:Loyalty Programs", "my hrs", bundle));
                break;
            }
            case LOYALTY_PROGRAM_EDIT_PAGE_MILES_AND_MORE: {
                this.trackPage(new OmniturePageView("MH:Loyalty Programs - Edit:Miles_and_More", "my hrs", bundle));
                break;
            }
            case LOYALTY_PROGRAM_EDIT_PAGE_BAHN_BONUS: {
                this.trackPage(new OmniturePageView("MH:Loyalty Programs - Edit:Bahn_bonus", "my hrs", bundle));
                break;
            }
            case COOKIE_POLICY_PAGE: {
                this.trackerProvider.build().trackWithContextValue(this.context, new OmniturePageView("Cookie Policy", "meta data", bundle), bundle.getString("userConsent"));
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Left empty, like the other lifecycle callbacks and trackAction; this service acts only on
     * page views and events.
     */
    @Override
    public void onStateChanged(final int lifecycleEvent) {
    }
    
    @Override
    public void onStart(final Activity activity) {
    }
    
    @Override
    public void onCreate(final Activity activity, final Bundle savedInstanceState) {
    }
    
    @Override
    public void trackAction(final String state, @Nullable final Activity activity, final String path, final Bundle bundle) {
    }
    
    @Override
    public List<Integer> getExcludedIds() {
        // The same immutable static list is returned each time; Collections.singletonList throws
        // on any attempt to modify it.
        return OmnitureTrackingService.PAGE_VIEW_IDS;
    }
    
    /**
     * As with page views, event types with no case are ignored. Missing Bundle booleans read as
     * false, and missing strings read as null.
     */
    @Override
    public void trackEventBundle(final TrackingConstants.Event eventType, final Bundle bundle) {
        switch (eventType) {
            case NOTIFICATION_SETTING_CHANGED: {
                this.trackerProvider.build().trackSettingsNotification(bundle.getBoolean("trackingNotificationValue"));
                break;
            }
            case ACCOUNT_EDIT_SAVE: {
                this.trackerProvider.build().trackAccessDataEdit();
                break;
            }
            case BOOKING_TEMPLATE_ADDED: {
                this.trackerProvider.build().trackBookingTemplateAdd();
                break;
            }
            case BOOKING_TEMPLATE_DELETED: {
                this.trackerProvider.build().trackBookingTemplateEdit();
                break;
            }
            case BOOKING_TEMPLATE_EDITED: {
                this.trackerProvider.build().trackBookingTemplateEditSecondary();
                break;
            }
            case CANCELLATION_SUCCEED: {
                this.trackerProvider.build().trackXtraServicesBooking();
                break;
            }
            case SKIP_ONBOARDING: {
                this.trackerProvider.build().trackOnboardingSkip(bundle.getString("omniturePageName"));
                break;
            }
            case BOOKING_WITH_INVALID_BONUS_CARD: {
                // The card number passes through sanitizeProgram before tracking, and the
                // same-type flag defaults to false when absent.
                this.trackerProvider.build().trackLoyaltyInvalid(LoyaltyProgramsHelper.sanitizeProgram(bundle.getString("bonusCardNumberUsed")), bundle.getBoolean("anotherBonusCardOfSameTypeIsInHrsAccount", false));
                break;
            }
            case ACCOUNT_SAVE_WITH_INVALID_BONUS_CARD: {
                // Reads the same key with an explicit null default; valid and invalid account
                // saves both use it.
                this.trackerProvider.build().trackLoyaltyFailure(LoyaltyProgramsHelper.sanitizeProgram(bundle.getString("bonusCardNumberUsed", null)));
                break;
            }
            case ACCOUNT_SAVE_WITH_VALID_BONUS_CARD: {
                this.trackerProvider.build().trackLoyaltyEditSuccess(LoyaltyProgramsHelper.sanitizeProgram(bundle.getString("bonusCardNumberUsed", null)));
                break;
            }
            case UNINSTALL_BANNER_VIEW: {
                this.trackerProvider.build().trackDeinstallBannerView();
                break;
            }
            case UNINSTALL_BANNER_CLICK_UNINSTALL: {
                this.trackerProvider.build().trackDeinstallBannerClick();
                break;
            }
            case UNINSTALL_BANNER_CLICK_LATER: {
                this.trackerProvider.build().trackDeinstallBannerLater();
                break;
            }
            case IN_APP_DISPLAYED: {
                this.trackerProvider.build().trackInAppNotification(bundle.getString("extraInAppMessageId"));
                break;
            }
            case TRACKING_SETTING_CHANGED: {
                this.trackerProvider.build().trackSettingsToggle(bundle.getBoolean("trackingSettingValue"));
                break;
            }
            case CORPORATE_PROVISIONED: {
                this.trackerProvider.build().trackUnlabeledEvent45();
                break;
            }
            case CORPORATE_CLOSED_SHOP_PROVISIONED: {
                this.trackerProvider.build().trackUnlabeledEvent46();
                break;
            }
            case CALL_HRS: {
                this.trackerProvider.build().trackMobileEvent80(bundle.getString("omniturePageName"));
                break;
            }
            case ITEM_CLICKED: {
                // All five values are bundle strings, and any missing key is passed on as null.
                this.trackerProvider.build().trackSectionEvent(bundle.getString("omniturePageName"), bundle.getString("omnitureHierName"), bundle.getString("elementClickName"), bundle.getString("elementClickPosition"), bundle.getString("elementClickAdditionalInfo"));
                break;
            }
            case CLICK_ELEMENT_GDPR:
            case APP_ELEMENT_VIEW: {
                // GDPR element clicks and element views share one call that receives the whole
                // bundle.
                this.trackerProvider.build().trackElementClick(bundle);
                break;
            }
            case PATH_SOURCE: {
                this.trackerProvider.build().trackField41(bundle.getString("omniturePageName"), bundle.getString("omnitureHierName"), bundle.getString("userPathSource"));
                break;
            }
            case MYHRS_LOGIN_SUCCEED: {
                this.trackerProvider.build().trackMyHrsLogin(bundle);
                break;
            }
            case MYHRS_FORGOT_PASSWORD: {
                this.trackerProvider.build().trackPersonalSettingsView();
                break;
            }
            case MYHRS_LOGOUT: {
                this.trackerProvider.build().trackPersonalSettingsChange();
                break;
            }
            case MYHRS_REGISTRATION_SUCCEED: {
                // Registration builds its request directly so the event and variable can be set
                // before sending.
                final TrackingEvent request = this.trackerProvider.build().createRequest("MH:register", "my hrs");
                final int accountType = bundle.getInt("myHrsAccountType");
                final String string = bundle.getString("myHrsAccountSmeStatus");
                int n;
                // Any non-zero account type selects event22, and zero selects event23. A bundle
                // without myHrsAccountType reads as 0, so it yields event23.
                if (accountType != 0) {
                    n = 22;
                }
                else {
                    n = 23;
                }
                // The chosen event is added to the request's existing events through appendCsv.
                request.setEvents(SearchParamUtils.appendCsv(request.getEvents(), "event" + n));
                // Variable 33 carries a code formatted from the account type, the SME status
                // string and the corporate data provider.
                request.setVariable(33, AppTracker2.formatTrackingCode(accountType, string, this.corporateDataProvider));
                // Nothing is sent until here, after both the event and the variable are set.
                request.send();
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Only INSTALL is handled: the intent goes to a new InstallReferrerReceiver together with the
     * stored context, and every other event is ignored.
     */
    @Override
    public void trackEvent(final TrackingConstants.Event eventType, final Intent intent) {
        switch (eventType) {
            case INSTALL: {
                new InstallReferrerReceiver().handleReferrer(this.context, intent);
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Logs the event's site value under TAG, then sends it through a newly built tracker with the
     * stored context.
     */
    public final void trackPage(final OmnitureEvent event) {
        Logger2.logDebug(OmnitureTrackingService.TAG, "Track pageView: " + event.getOmnitureSite2());
        this.trackerProvider.build().trackWithContext(this.context, event);
    }
    
    @Override
    public void onResume(final Activity activity) {
    }
    
    @Override
    public void onPause(final Activity activity) {
    }
    
    @Override
    public void onStop(final Activity activity) {
    }
    
    @Override
    public void onDestroy(final Activity activity) {
    }
    
    static {
        // The log tag used by every debug line in this class.
        TAG = "awb";
        PAGE_VIEW_IDS = Collections.singletonList(2);
    }
}
