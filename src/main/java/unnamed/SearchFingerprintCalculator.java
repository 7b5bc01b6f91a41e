/*
 * Arrays.hashCode runs over the eight values boxed into an array. Order counts, nulls add 0, and
 * dealSearch adds Boolean's 1231 or 1237. Equal inputs always match, but the result is an int, so
 * two different searches can share a number.
 */
package unnamed;

import java.util.Arrays;

/**
 * A number that tells one hotel search from another: the hotel, the stay, the rooms, the
 * children, the kind of search and the currency. Equal searches give equal numbers.
 */
public final class SearchFingerprintCalculator {

    private SearchFingerprintCalculator() {
    }

    public static int calculate(String hotelKey, long arrivalMillis, long departureMillis, int singleRooms, int doubleRooms,
                                String childCriteria, boolean dealSearch, String currency) {
        return Arrays.hashCode(new Object[]{hotelKey, arrivalMillis, departureMillis, singleRooms, doubleRooms,
                childCriteria, dealSearch, currency});
    }
}
