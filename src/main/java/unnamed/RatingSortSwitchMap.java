/*
 * Two identical lookup tables from RatingSortType ordinal to case numbers 1 to 4, for switch
 * statements over the sort type. Each table has one slot per constant, and a constant with no
 * assignment below maps to 0. The slots are filled by calling ordinal() on each constant when the
 * class is initialized, so reordering the enum constants does not change the case number each
 * constant gets.
 */
package unnamed;

import com.garnolor.android.hoteldetail.ratings.sorting.RatingSortType;

public final class RatingSortSwitchMap {
    public static final int[] $SwitchMap$com$hrs$android$hoteldetail$ratings$sorting$RatingSortType = new int[RatingSortType.values().length];
    public static final int[] $SwitchMap$com$hrs$android$hoteldetail$ratings$sorting$RatingSortType$;

    static {
        // BY_LANGUAGE maps to 1, BY_DATE to 2, BY_HIGHEST to 3 and BY_LOWEST to 4; the second
        // table below repeats the same mapping.
        $SwitchMap$com$hrs$android$hoteldetail$ratings$sorting$RatingSortType[RatingSortType.BY_LANGUAGE.ordinal()] = 1;
        $SwitchMap$com$hrs$android$hoteldetail$ratings$sorting$RatingSortType[RatingSortType.BY_DATE.ordinal()] = 2;
        $SwitchMap$com$hrs$android$hoteldetail$ratings$sorting$RatingSortType[RatingSortType.BY_HIGHEST.ordinal()] = 3;
        $SwitchMap$com$hrs$android$hoteldetail$ratings$sorting$RatingSortType[RatingSortType.BY_LOWEST.ordinal()] = 4;
        $SwitchMap$com$hrs$android$hoteldetail$ratings$sorting$RatingSortType$ = new int[RatingSortType.values().length];
        $SwitchMap$com$hrs$android$hoteldetail$ratings$sorting$RatingSortType$[RatingSortType.BY_LANGUAGE.ordinal()] = 1;
        $SwitchMap$com$hrs$android$hoteldetail$ratings$sorting$RatingSortType$[RatingSortType.BY_DATE.ordinal()] = 2;
        $SwitchMap$com$hrs$android$hoteldetail$ratings$sorting$RatingSortType$[RatingSortType.BY_HIGHEST.ordinal()] = 3;
        $SwitchMap$com$hrs$android$hoteldetail$ratings$sorting$RatingSortType$[RatingSortType.BY_LOWEST.ordinal()] = 4;
    }
}
