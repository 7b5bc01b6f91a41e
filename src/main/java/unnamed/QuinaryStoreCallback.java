/*
 * Result listener for the booking attributes request, feeding the profile manager.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;

/**
 * Saves the custom booking attributes that the store loaded and hands it to the profile manager.
 */
public class QuinaryStoreCallback implements RequestHandler.Listener<CorporateBookingAttributes> {
    public final CorporateProfileManager owner;

    public QuinaryStoreCallback(CorporateProfileManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(CorporateBookingAttributes result) {
        // The result is saved under the class's simple name before the manager's field is set, and
        // only then is part 5 reported as loaded.
        CorporateProfileManager.getBookingAttributesPrefs(owner).save(result, CorporateBookingAttributes.class.getSimpleName());
        CorporateProfileManager.setBookingAttributes(owner, result);
        owner.onDataLoaded(5);
    }

    @Override
    public void onError(int errorCode) {
        // Reports the same part number 5 with the request's error code, leaving the stored
        // preferences untouched.
        owner.onDataLoadFailed(5, errorCode);
    }
}
