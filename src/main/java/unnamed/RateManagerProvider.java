/*
 * One-method interface that hands a HotelDetailRateManager to code that needs the offer's rates.
 */
package unnamed;

import com.garnolor.android.common.domainutil.HotelDetailRateManager;

/**
 * The screen that holds the rates of the offer being booked; null while they can't be built.
 */
public interface RateManagerProvider {
    HotelDetailRateManager getRateManager();
}
