/*
 * Builds HotelDetailRateManager.RateManagerHolder objects: create() returns a new factory, and
 * every get() goes through newInstance(), so each call yields a fresh holder and no state is
 * shared.
 */
package unnamed;

import com.garnolor.android.common.domainutil.HotelDetailRateManager;

/**
 * Builds the holder of the hotel detail rate manager.
 */
public final class RateManagerHolderFactory implements Factory<HotelDetailRateManager.RateManagerHolder> {

    public static RateManagerHolderFactory create() {
        return new RateManagerHolderFactory();
    }

    public static HotelDetailRateManager.RateManagerHolder newInstance() {
        return new HotelDetailRateManager.RateManagerHolder();
    }

    @Override
    public HotelDetailRateManager.RateManagerHolder get() {
        return newInstance();
    }
}
