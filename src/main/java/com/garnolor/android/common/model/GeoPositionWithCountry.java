/*
 * Geographic position that also carries an ISO3 country code. Equality and hashing extend the
 * parent's with that code.
 */
package com.garnolor.android.common.model;

public class GeoPositionWithCountry extends GeoPosition {

    public final String iso3Country;

    public GeoPositionWithCountry(final float latitude, final float longitude, final String iso3Country) {
        super(latitude, longitude);
        this.iso3Country = iso3Country;
    }

    public String getIso3Country() {
        return iso3Country;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeoPositionWithCountry)) {
            return false;
        }
        // The parent's state must match first, so the same country code alone does not make two
        // positions equal.
        if (!super.equals(o)) {
            return false;
        }

        final GeoPositionWithCountry that = (GeoPositionWithCountry) o;

        // A null code equals only another null code.
        return iso3Country != null ? iso3Country.equals(that.iso3Country) : that.iso3Country == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the code into the parent hash with the factor 31, with a null code counting as 0,
        // the same way equals treats a null code.
        result = 31 * result + (iso3Country != null ? iso3Country.hashCode() : 0);
        return result;
    }
}
