package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSReason;

import java.util.Comparator;

/**
 * Orders reasons by their position; reasons without a position come last.
 */
public class PositionComparator implements Comparator<HRSReason> {

    @Override
    public int compare(HRSReason first, HRSReason second) {
        Integer firstPosition = first.getPosition();
        Integer secondPosition = second.getPosition();
        if (firstPosition == null || secondPosition == null) {
            return firstPosition == null ? (secondPosition == null ? 0 : 1) : -1;
        }
        return Integer.compare(firstPosition, secondPosition);
    }
}
