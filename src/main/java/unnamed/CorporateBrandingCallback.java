/*
 * Passes the branding request's outcome to CorporateProfileManager, reported as request 4 on
 * success and on failure.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateBranding;

public class CorporateBrandingCallback implements CorporateBrandingHandler.BrandingListener {

	public final CorporateProfileManager owner;

	public CorporateBrandingCallback(CorporateProfileManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onResult(CorporateBranding corporateBranding) {
		// The branding is saved under its class's simple name and set on the owner before success
		// is reported, so the owner already holds it when notified.
		CorporateProfileManager.getBrandingPrefs(this.owner).save(corporateBranding, CorporateBranding.class.getSimpleName());
		CorporateProfileManager.setBranding(this.owner, corporateBranding);
		this.owner.onRequestSucceeded(4);
	}

	@Override
	public void onError(int errorCode) {
		this.owner.onRequestFailed(4, errorCode);
	}
}
