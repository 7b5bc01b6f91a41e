/*
 * Builds a layout request for a corporate setup and turns the matching response into a
 * CorporateBranding that is handed to the listener. buildRequest yields null when there is no
 * corporate id, and handleResponse parses only layout responses. The header/footer color becomes
 * the primary color, with white swapped for the secondary default color, and both logos are copied
 * into CorporateMedia. primaryColor is kept in a field, so a parsed color carries over to later
 * responses whose color is missing or invalid.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.garnolor.android.common.R;
import com.garnolor.android.common.corporate.dao.CorporateBranding;
import com.garnolor.android.common.corporate.dao.CorporateMedia;
import com.garnolor.android.common.corporate.dao.CorporateSetupData;
import com.garnolor.android.common.soapcore.baseclasses.HRSCIMedia;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCILayoutResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

/**
 * Creates request to get coporate branding info & parses it from response.
 */

public class CorporateBrandingHandler extends PersistentRequestHandler<CorporateSetupData, CorporateBranding> {

    /**
     * Starts as the resource default and is overwritten by each header/footer color that parses.
     * This class never resets it, so later parses fall back to the last parsed color, not to the
     * resource default.
     */
    public int primaryColor;

    public int secondaryColor;

    /**
     * Create handler for building corporate branding related requests and parsing of responses.
     *
     * @param context Context.
     * @param manager HrsRequestManager.
     */
    public CorporateBrandingHandler(Context context, HrsRequestManager manager) {
        super(new PreferencesHelper(context, "corporate_branding_preferences"), manager);
        primaryColor = context.getResources().getColor(R.color.jolo_hrs_red);
        secondaryColor = context.getResources().getColor(R.color.jolo_secondary_grey);
    }

    @Override
    public HRSRequest buildRequest(CorporateSetupData extraInfo) {
        HRSRequest request = null;
        // A null or empty corporate id gives a null request.
        if (extraInfo != null && !TextUtils.isEmpty(extraInfo.getCorporateId())) {

            request = CorporateRequestFactory.createLayoutRequest(extraInfo.getCorporateId());
        }

        return request;
    }

    @Override
    public void handleResponse(HRSResponse response) {
        if (response instanceof HRSCILayoutResponse) {
            notifyBrandingListener(parseBranding((HRSCILayoutResponse) response));
        }
    }

    public final CorporateBranding parseBranding(HRSCILayoutResponse response) {
        CorporateBranding branding = new CorporateBranding();

        if (!TextUtils.isEmpty(response.getHeaderFooterColor())) {
            String headerFooterColorString = "#" + response.getHeaderFooterColor();

            // Only an exact uppercase "FFFFFF" match is replaced. Masking with 0xFFFFFF drops the
            // alpha byte so the format yields six hex digits, e.g. 0xFF9E9E9E becomes "#9E9E9E".
            if ("FFFFFF".equals(response.getHeaderFooterColor())) {
                headerFooterColorString = String.format("#%06X", (0xFFFFFF & secondaryColor));
            }

            try {
                // On an unparsable string, primaryColor keeps its previous value.
                primaryColor = Color.parseColor(headerFooterColorString);
            } catch (IllegalArgumentException e) {
                // fallback to default color
            }
        }

        branding.setPrimaryColor(primaryColor);
        branding.setLargeLogo(parseMedia(response.getLogoLarge()));
        branding.setSmallLogo(parseMedia(response.getLogoSmall()));

        return branding;
    }

    public final CorporateMedia parseMedia(HRSCIMedia logoLarge) {
        // A missing logo becomes a null logo on the branding.
        if (logoLarge == null) {
            return null;
        }

        CorporateMedia media = new CorporateMedia();

        media.setHeight(logoLarge.getMediaHeight());
        media.setWidth(logoLarge.getMediaWidth());
        media.setType(logoLarge.getType());
        media.setUrl(logoLarge.getMediaURL());

        return media;
    }

    public final void notifyBrandingListener(CorporateBranding branding) {
        // A listener that does not implement BrandingListener gets no result.
        if (listener instanceof CorporateBrandingHandler.BrandingListener) {
            ((CorporateBrandingHandler.BrandingListener) listener).onResult(branding);
        }
    }

    public interface BrandingListener extends RequestHandler.Listener<CorporateBranding> {}

}
