/*
 * Converter whose conversion casts its input to Unit, makes the resolver persist its venue ids,
 * and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class SmartHotelWhitelistHandler implements Converter {
    public final HotelVenueIdResolver whitelist;

    public SmartHotelWhitelistHandler(HotelVenueIdResolver smartHotelWhitelist) {
        Preconditions2.checkNotNull(smartHotelWhitelist, "smartHotelWhitelist");
        this.whitelist = smartHotelWhitelist;
    }

    @Override
    public Object convert(Object o) {
        // An input that is not a Unit, such as a String, throws ClassCastException here.
        clearWhitelist((Unit) o);
        return Unit.INSTANCE;
    }

    public void clearWhitelist(Unit it) {
        this.whitelist.persistVenueIds();
    }
}
