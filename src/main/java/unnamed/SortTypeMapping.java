/*
 * Maps sort type ordinals to fixed numbers: PRICE_ASC to 1, PRICE_DESC to 2, and the two breakfast
 * variants to 3 and 4. Each assignment has its own try, so a constant missing from the enum at
 * runtime only leaves its entry unset.
 */
package unnamed;

import com.garnolor.android.common.components.filter.SortingSettings;

public class SortTypeMapping {
    /**
     * Sized from values().length so every ordinal is a valid index; any sort type not set below
     * keeps 0.
     */
    public static final int[] $SwitchMap$com$hrs$android$common$components$filter$SortingSettings$SortType = new int[SortingSettings.SortType.values().length];

    static {
        try {
            $SwitchMap$com$hrs$android$common$components$filter$SortingSettings$SortType[SortingSettings.SortType.PRICE_ASC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$components$filter$SortingSettings$SortType[SortingSettings.SortType.PRICE_DESC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$components$filter$SortingSettings$SortType[SortingSettings.SortType.PRICE_ASC_WITH_BREAKFAST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$components$filter$SortingSettings$SortType[SortingSettings.SortType.PRICE_DESC_WITH_BREAKFAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
