/*
 * Maps each PersonTitleUtils.Title ordinal to a fixed case number: MALE 1, FEMALE 2, NO_TITLE 3.
 */
package unnamed;

import com.garnolor.android.common.util.PersonTitleUtils;

public class TitleSwitchMap {
    /**
     * Sized to the current Title constants. Unlisted constants keep 0, and a listed one that does
     * not exist is skipped through its caught NoSuchFieldError.
     */
    public static final int[] $SwitchMap$com$hrs$android$common$util$PersonTitleUtils$Title = new int[PersonTitleUtils.Title.values().length];

    static {
        try {
            $SwitchMap$com$hrs$android$common$util$PersonTitleUtils$Title[PersonTitleUtils.Title.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$util$PersonTitleUtils$Title[PersonTitleUtils.Title.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$util$PersonTitleUtils$Title[PersonTitleUtils.Title.NO_TITLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
