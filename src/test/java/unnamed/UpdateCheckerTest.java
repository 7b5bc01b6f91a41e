/*
 * Checks UpdateChecker.isVersionApplicable against one UpdateModel (latest 120, min 100, max -1,
 * includes 90 and 110, excludes 110) at each edge of its range. It also checks a null model, which
 * is never applicable.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnolor.android.home.banner.update.UpdateModel;

import java.util.Arrays;

import org.junit.Test;

/** The rules of the update file that decide which installed versions are told to update. */
public class UpdateCheckerTest {

    /** A max of -1 reaches to the version before the latest; listed includes widen the range, excludes always win. */
    @Test
    public void versionRangeWithIncludesAndExcludes() {
        UpdateModel model = new UpdateModel();
        model.setVersion(120);
        model.setVersionMin(100);
        // A max of -1 puts the top of the range at 119, one below the latest 120, as the asserts
        // on 119 and 120 show.
        model.setVersionMax(-1);
        model.setVersionIncludes(Arrays.asList(90, 110));
        model.setVersionExcludes(Arrays.asList(110));

        assertTrue(UpdateChecker.isVersionApplicable(100, model));
        assertTrue(UpdateChecker.isVersionApplicable(119, model));
        assertFalse(UpdateChecker.isVersionApplicable(120, model));
        assertFalse(UpdateChecker.isVersionApplicable(99, model));
        // 90 is under the minimum of 100, yet it passes because it is listed in includes.
        assertTrue(UpdateChecker.isVersionApplicable(90, model));
        assertFalse(UpdateChecker.isVersionApplicable(110, model));
        assertFalse(UpdateChecker.isVersionApplicable(100, null));
    }
}
