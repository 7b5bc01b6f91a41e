package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;

import java.util.Iterator;

/**
 * Walks the children of a ChildCollection.
 */
public interface ChildIterator extends Iterator<HRSHotelChildAccommodationCriterion> {
}
