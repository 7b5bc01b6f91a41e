/*
 * Mutable request data for one hotel rate: hotel id, rate code, title, currency, a list of offers
 * and a chosen offer, each with a plain setter and getter.
 */
package unnamed;

import java.util.List;

    public class ProfileFields extends RequestBase {

        public String currency;
        public String hotelId;
        public String rateCode;
        public String title;
        /**
         * The list reference is stored as given, so later changes to the caller's list show
         * through getOffers.
         */
        public List<OfferData.OfferItem> offers;
        /**
         * Set on its own; nothing checks that it is an element of offers.
         */
        public OfferData.OfferItem selectedOffer;

        public final void setSelectedOffer(OfferData.OfferItem selectedOffer) {
            this.selectedOffer = selectedOffer;
        }

        public final void setCurrency(String currency) {
            this.currency = currency;
        }

        public final void setOffers(List<OfferData.OfferItem> offers) {
            this.offers = offers;
        }

        public final void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public final void setRateCode(String rateCode) {
            this.rateCode = rateCode;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getCurrency() {
            return currency;
        }

        public final String getHotelId() {
            return hotelId;
        }

        public final String getRateCode() {
            return rateCode;
        }

        public final String getTitle() {
            return title;
        }

        public final List<OfferData.OfferItem> getOffers() {
            return offers;
        }

        public final OfferData.OfferItem getSelectedOffer() {
            return selectedOffer;
        }

    }
