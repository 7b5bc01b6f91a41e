package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.tracking.omniture.OmnitureCampaign;

/**
 * Manages the stored external booking campaign.
 */
public final class CampaignTracker {
	
	public static final String TAG = "Wvb";

	/* constants - start */
	private static final String PREFERENCE_STORE_KEY = "omncmpstore";
	private static final String PREF_CMP_KEY = "actCampaign";
	/* constants - done */

	public static CampaignTracker instance = null;
	
	public OmnitureCampaign campaign = null;

	/**
	 * The campaign starts as whatever is stored; it is null when nothing is stored, the JSON
	 * cannot be read, or the stored campaign is not valid.
	 */
	public CampaignTracker( Context context ) {
		campaign = loadCampaign( context );
	}
	
	/**
	 * Provides current instance of the CampaignTracker class. Never returns null.
	 * 
	 * @return Current instance.
	 */
	public static synchronized CampaignTracker getInstance(Context context) {
		if ( instance == null ) {
			// The application context is used for the one-time load, so the Activity passed by the
			// first caller does not decide which store is read.
			instance = new CampaignTracker( context.getApplicationContext() );
		}

		return instance;
		
	}
	
	/**
	 * @return true if campaign exists, otherwise - false.
	 */
	public boolean hasCampaign() {
		return (campaign != null);
	}
	
	/**
	 * Method is synchronized. It's safe to use and can be called from any thread.
	 * 
	 * Saves campaign as JSON into the 'omncmpstore' preference store.
	 * 
	 * @param context Valid context is required by method body to write data to SharedPreferences.
	 */
	public synchronized void saveCampaign( Context context ) {
		final PreferencesHelper store = new PreferencesHelper( context, PREFERENCE_STORE_KEY );
		String cmp = JsonMapper.getInstance().toJson( campaign );
		store.putString( PREF_CMP_KEY, cmp );
		
	}
	
	/**
	 * Method is synchronized. It's safe to use and can be called from any thread.
	 * 
	 * Creates campaign from saved by SharedPreferences JSON.
	 * 
	 * @param context Valid applicationContext is required by method body to properly read data from SharedPreferences.
	 * @return The saved campaign if it is valid, otherwise null.
	 */
	public synchronized OmnitureCampaign loadCampaign( Context context ) {
		final PreferencesHelper store = new PreferencesHelper( context, PREFERENCE_STORE_KEY );
		final String cmp = store.getString( PREF_CMP_KEY, null );

		OmnitureCampaign result = null;
		try {
			// Any parse failure, including from a missing stored value, is swallowed and leaves
			// result null.
			result = JsonMapper.getInstance().fromJson( cmp, OmnitureCampaign.class );
		} catch (Exception e) {
			// Do nothing
		}
		// An invalid stored campaign is treated as if no campaign were stored.
		if ( result != null && !result.isValid() ) {
			result = null;
		}

		return result;
		
	}
		
	/**
	 * Provides reference to currently active campaign if available. Otherwise returns null.
	 * 
	 * @return Reference to currently active campaign or null.
	 */
	public OmnitureCampaign getCampaign() {
		return campaign;
	}

	/**
	 * Registers external campaign unless the same campaign is still in its dispatch lifetime.
	 * Safe to call on background thread.
	 * 
	 * @param campaignId Id of campaign to register.
	 * @param effectiveBookings Effective bookings count used to calculate the campaign lifetime.
	 * @param context Valid context is required to save campaign immeditely.
	 * @throws IllegalArgumentException Throws exception when parameters are wrong.
	 */
	public synchronized void setExternalCampaign( final String campaignId, final String effectiveBookings, final Context context ) throws IllegalArgumentException {
		// Context is checked first, so a call with both a null context and an empty id reports the
		// missing context.
		if ( TextUtils.isEmpty( campaignId ) || context == null ) {
			if ( context == null ) {
				throw new IllegalArgumentException( "Context required for this call" );
			} else {
				throw new IllegalArgumentException( "extcmp campaign id / name is null or empty" );
			}
		}
		
		// Registering the same id again is ignored while its dispatch lifetime lasts. A different
		// id, or an ended lifetime, replaces the campaign and overwrites the stored one.
		if ( hasCampaign() && !TextUtils.isEmpty( getCampaign().getCmpId()) && getCampaign().getCmpId().equals(campaignId) && getCampaign().isInDispatchLifetime() ) {
			return;
		}
			
		long fullCampaignValidityTime = calculateLifetimeMillis( effectiveBookings );

		// 2592000000 ms is 30 days, the same value as MAX_LIFETIME_MILLIS in
		// calculateLifetimeMillis.
		campaign = new OmnitureCampaign( campaignId,  0, fullCampaignValidityTime, 2592000000L );
		
		saveCampaign(context.getApplicationContext());
	}
	
	/**
	 * Calculates full lifetime in milliseconds using effective bookings count as input.
	 * 
	 * @param effectiveBookingsCount Effective bookings count.
	 * @return Lifetime in milliseconds.
	 */
	public long calculateLifetimeMillis(final String effectiveBookingsCount) {
		final int DEFAULT_LIFETIME_MILLIS = 604800000; // 7 days
		final long MAX_LIFETIME_MILLIS = 2592000000L; // 30 days

		if (TextUtils.isEmpty(effectiveBookingsCount)) {
			return DEFAULT_LIFETIME_MILLIS;
		}

		long result = DEFAULT_LIFETIME_MILLIS;
		try {
			// A count that is not a number falls into the catch and gets the 7-day default.
			int bcnt = Integer.parseInt(effectiveBookingsCount);
			// formula
			result = (((bcnt - 100) / -3) * 24L * 60 * 60 * 1000);

			// Integer division truncates. For example, 70 bookings gives (70-100)/-3 = 10 days,
			// and 0 bookings gives 33 days, capped to 30. Counts of 98 or more give 0 or less,
			// which becomes 7 days.
			if (result <= 0) {
				result = DEFAULT_LIFETIME_MILLIS;
			} else if (result > MAX_LIFETIME_MILLIS) {
				result = MAX_LIFETIME_MILLIS;
			}
		} catch (Exception e) {
			result = DEFAULT_LIFETIME_MILLIS;
		}

		return result;
	}
	
	/**
	 * Creates omniture dispatch events: event44 (if needed), campaign id, amount of bookings and age of campaign tracking in days.
	 * 
	 * @param trackingEvent Current tracking event to add dispatch events to (this reference will be modified and returned).
	 * @param context Valid application context required to save campaign.
	 * @return Reference to parameter 'trackingEvent' that was modifed.
	 */
	public TrackingEvent applyDispatchEvents( TrackingEvent trackingEvent, Context context ) {
		if ( trackingEvent != null && context != null && hasCampaign() ) {
			
			// The reported flag is saved right away, so it survives a restart and is set only
			// once.
			if ( getCampaign().isActive() && !getCampaign().isReportedToOmniture() ) {
				getCampaign().setReportedToOmniture(true);
				saveCampaign(context);
			}
			
			if ( getCampaign().isInDispatchLifetime() ) {
				trackingEvent.setCampaignId( getCampaign().getCmpId() );
				trackingEvent.setEvar( 40, ""+getCampaign().getBookingCount() );
				trackingEvent.setProp( 71, ""+getCampaign().getTimeSinceCreationDays() );
			}
			
			// event44 is added at most once, because the campaign is marked expired and saved in
			// the same step.
			if (!getCampaign().isExpired() && !getCampaign().isActive()) {
				DebugLog.logDebug(TAG, "SETTING EVENT44");
				trackingEvent.setEvents( SearchParamUtils.appendCsv( trackingEvent.getEvents(), "event44" ) );	
				getCampaign().setExpired(true);
				saveCampaign(context);
			}
		}
		
		return trackingEvent;
		
	}
	
	/**
	 * Increases booking counter of campaign.
	 * Creates omniture dispatch events: event44(only if campaign exists, but not expired yet), booking count and campaign age (if needed).
	 * 
	 * @param trackingEvent Current tracking event to add events to (this reference will be modified and returned).
	 * @param context Valid application context required to save campaign.
	 * @return Reference to parameter 'trackingEvent' that was modifed.
	 */
	public TrackingEvent trackBookingEvents( TrackingEvent trackingEvent, Context context ) {
		if ( trackingEvent != null && context != null && hasCampaign() ) {
			// The booking count grows on every call, even outside the dispatch lifetime; it is
			// saved at the end.
			campaign.incrementBookingCount();
			
			if ( getCampaign().isInDispatchLifetime() && !getCampaign().isExpired() ) {
				trackingEvent.setEvar( 40, ""+getCampaign().getBookingCount() );
				trackingEvent.setProp( 71, ""+getCampaign().getTimeSinceCreationDays() );
			}
			
			if (!getCampaign().isExpired()) {
				trackingEvent.setEvents( SearchParamUtils.appendCsv( trackingEvent.getEvents(), "event44" ) );	
				getCampaign().setExpired(true);
			}
			
			saveCampaign(context);			
		}
			
		return trackingEvent;
	}

	/**
	 * Adds the campaign id to a websevice request once per campaign.
	 * 
	 * @param request Original request.
	 * @param context Valid application or activity context.
	 * @return Current request with parameters and conditions added for campaign.
	 */
	public HRSRequest addCampaignCriterion(HRSRequest request, Context context) {
		if (request != null && context != null && hasCampaign()) {
			// The criterion is sent only once per campaign; the saved flag keeps it from being
			// sent again after a restart.
			if (!getCampaign().isReportedToWebservice()) {
				request = request.addGenericCriterion( "infoOnlineCampaignId", getCampaign().getCmpId() );
				getCampaign().setReportedToWebservice( true );
				saveCampaign(context);
			}

		}
		
		return request;		
	}
	
}
