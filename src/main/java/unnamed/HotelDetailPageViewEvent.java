/*
 * Tracking page-view event for a hotel detail screen. The constructor picks the page name from the
 * tab event and reads the search params, hotel key, first-visit flag and products from the extras
 * bundle. It also builds a dimensions tracker from the search params. populate then writes these
 * values into a TrackingEvent as props, products and a growing events list, and the tracker adds
 * its dimensions last. equals and hashCode compare the state, the key, the flag and the search
 * params.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.omniture.OmnitureProduct;

import java.util.ArrayList;

public class HotelDetailPageViewEvent extends OmnitureEvent {

    public final SearchParams   searchParams;
    public final CustomDimensionsWriter tracker;

    public String  hotelKey;
    public boolean firstVisit;
    public ArrayList<OmnitureProduct> products;
    public String  detailState;

    public HotelDetailPageViewEvent(TrackingConstants.PageViewEvent tabEvent, Bundle extras, CustomDimensionsWriter.Builder trackerBuilder) {
        // The page name must be resolved before super runs, which is why getPageName is static.
        super(getPageName(tabEvent), "hotel detail", extras);

        // set required properties for this omniture event
        this.searchParams = SearchParamsBundle.restoreSearchParams(extras);
        // The tracker is bound to the params restored just above and is used only by populate.
        this.tracker = trackerBuilder.build(this.searchParams);

        // set properties parsed from bundle
        this.hotelKey = extras.getString("hotelKey");
        this.firstVisit = extras.getBoolean("isFirstVisit");

        // The key is optional. Without it, products stays null.
        if (extras.containsKey("trackingProducts")) {
            this.products = extras.getParcelableArrayList("trackingProducts");
        }

        // Example: a bundle that holds a products list gives "checked", and one without it gives
        // "unchecked".
        this.detailState = this.products != null ? "checked" : "unchecked";
    }

    public boolean hasSearchParams() {
        return searchParams.isEnabled();
    }

    @Override
    public TrackingEvent populate(Context context, TrackingEvent builder) {
        // add hotel key
        builder.setVar(19, "D=c19");
        builder.setProp(19, this.hotelKey);

        // The constructor never leaves detailState null, but the field is public. A later null
        // assignment is reported here as "failed".
        if(this.detailState != null) {
            builder.setProp(72, this.detailState);
        }else{
            builder.setProp(72, "failed");
        }


        // add products if there are any
        if (this.products != null && this.products.size() > 0) {
            // Each product is written through its toString, joined by commas.
            String omnitureProducts = TextUtils.join(",", this.products);
            builder.setProducts(omnitureProducts);
        }

        // check if this hotel detail is visitted first time
        if (this.firstVisit) {
            // yes we have; add extra products viewed event
            builder.setEvents(SearchParamUtils.appendCsv(builder.getEvents(), "event13"));
            // On a first visit, event13 and then prodView are appended to the existing events.
            builder.setEvents(SearchParamUtils.appendCsv(builder.getEvents(), "prodView"));
        }

        // event57 is appended on every call, after any first-visit events.
        builder.setEvents(SearchParamUtils.appendCsv(builder.getEvents(), "event57"));

        // Dimensions are written last, after all props, products and events are set.
        tracker.writeDimensions(builder);

        return builder;
    }

    /* ------------------------------------------------------------- */
    // @formatter:off
    /* ------------------------------------------------------------- */

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;
        // A subclass instance can be equal to this one, because the check is instanceof rather
        // than getClass.
        if (!(o instanceof HotelDetailPageViewEvent)) return false;

        final HotelDetailPageViewEvent that = (HotelDetailPageViewEvent) o;

        if (this.detailState != null ? !this.detailState.equals(that.detailState) : that.detailState != null)
            return false;
        if (this.hotelKey != null ? !this.hotelKey.equals(that.hotelKey) : that.hotelKey != null) return false;
        // products is left out of equals and hashCode alike, so the two stay consistent.
        if (this.searchParams != null ? !this.searchParams.equals(that.searchParams) : that.searchParams != null)
            return false;
        return this.firstVisit == that.firstVisit;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.detailState != null ? this.detailState.hashCode() : 0);
        result = 31 * result + (this.hotelKey != null ? this.hotelKey.hashCode() : 0);
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (this.firstVisit ? 1231 : 1237);
        result = 31 * result + (this.searchParams != null ? this.searchParams.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OmniturePageViewHotelDetail [hotelKey=" + this.hotelKey + ", products=" + this.products + ", isFirstVisitOfDetail=" + this.firstVisit +
               ", hotelDetailState=" + this.detailState + ", getOmnitureSite()=" + this.getOmnitureSite() + ", searchParamsDataModel()="
               + this.searchParams + ", getOmnitureHierarchy()=" + this.getOmnitureHierarchy() + "]";
    }

    public static String getPageName(TrackingConstants.PageViewEvent tabEvent) {
        // Switching on a null tabEvent throws NullPointerException. Any tab not listed falls
        // through to the hotel information page name.
        switch (tabEvent) {
            case HOTEL_DETAIL:
                return "HD:hotel information";
            case HOTEL_DETAIL_OFFER:
                return "HD:offer";
            case HOTEL_DETAIL_RATINGS:
                return "HD:ratings";
            case HOTEL_DETAIL_HRS_DEAL:
                return "HD:Deal";
            case HOTEL_DETAIL_LOCATION:
                return "HD:Location";
        }

        // default
        return "HD:hotel information";
    }
}
