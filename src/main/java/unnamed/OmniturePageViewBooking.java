/*
 * Turns a booking Bundle into a page-view tracking event for the booking data step. The
 * constructor reads the hotel key and an optional product list, and populate writes both into the
 * event along with the checkout events.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.garnolor.android.common.tracking.omniture.OmnitureProduct;

import java.util.ArrayList;

public class OmniturePageViewBooking extends OmnitureEvent {

    public OmniturePageViewBooking(final Bundle bundle) {
        super("BO:booking data", "booking process", bundle);
        this.hotelKey = bundle.getString("hotelKey");
        // Without this key, trackingProducts stays null and populate sets no products.
        if (bundle.containsKey("trackingProducts")) {
            this.trackingProducts = bundle.getParcelableArrayList("trackingProducts");
        }
    }

    @Override
    public TrackingEvent populate(final Context context, final TrackingEvent trackingEvent) {
        // Both slot-19 values are set on every call, even when hotelKey is null.
        trackingEvent.setProp(19, this.hotelKey);
        trackingEvent.setEvar(19, "D=c19");
        boolean hasHotelCombiDeal = false;
        if (null != this.trackingProducts) {
            // Products are joined with commas and no trailing comma: products A, B and C become
            // "A,B,C", and an empty list gives an empty string.
            final StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < this.trackingProducts.size(); i++) {
                final OmnitureProduct product = this.trackingProducts.get(i);
                stringBuffer.append(product.toString());
                if (i < this.trackingProducts.size() - 1) {
                    stringBuffer.append(",");
                }
                if (product.isHotelCombiDeal) {
                    hasHotelCombiDeal = true;
                }
            }
            trackingEvent.setProducts(stringBuffer.toString());
        }
        
		// event6 is added only when some product is a combi deal, and it comes before scCheckout
		// and event58. Those two are always appended after any events already set.
		if(hasHotelCombiDeal) {
			trackingEvent.setEvents(SearchParamUtils.appendCsv(trackingEvent.getEvents(),
					"event6"));
		}
		trackingEvent.setEvents(SearchParamUtils.appendCsv(trackingEvent.getEvents(),
				"scCheckout"));
		trackingEvent.setEvents(SearchParamUtils.appendCsv(trackingEvent.getEvents(),
				"event58"));

        return trackingEvent;
    }

    public String hotelKey;
    public ArrayList<OmnitureProduct> trackingProducts;

    @Override
    public boolean equals(Object obj) {
        // Equal when the superclass check passes and hotelKey matches, with two nulls counting as
        // equal; the product list is not compared.
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof OmniturePageViewBooking)) {
            return false;
        }
        OmniturePageViewBooking other = (OmniturePageViewBooking) obj;
        if (hotelKey == null) {
            if (other.hotelKey != null) {
                return false;
            }
        } else if (!hotelKey.equals(other.hotelKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based mix of the superclass hash, hotelKey and the product list, with 0 used for
        // null fields.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((hotelKey == null) ? 0 : hotelKey.hashCode());
        result = prime * result + ((trackingProducts == null) ? 0 : trackingProducts.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OmniturePageViewBookingMask [hotelKey=" + hotelKey + ", products="
                + trackingProducts + ", getOmnitureSite()=" + getOmnitureSite2()
                + ", getOmnitureHierarchy()=" + getOmnitureHierarchy2() + "]";
    }
}
