/*
 * Checks that FilterSlider maps logical values onto a finer seek bar range and snaps each value
 * into its slot. The ends map to the bar's ends, and a step size rounds values onto its multiples.
 */
package com.garnolor.android.common.components.filter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The result filter's slider: logical steps map onto slots of the seek bar and snap into them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterSliderTest {

    @Test
    public void valuesSnapToTheMiddleOfTheirSlotAndTheEndsStayAtTheEnds() {
        FilterSlider slider = new FilterSlider(RuntimeEnvironment.getApplication());
        slider.setMax(5);
        // The expected numbers fit six slots of 40 for values 0 to 5: 6 × 40 − 1 = 239.
        assertEquals(239, slider.getMax());

        slider.setAdjustedProgress(2);
        // Value 2 owns slot 80–119, whose middle is 100.
        assertEquals(100, slider.getProgress());
        assertEquals(2, slider.getAdjustedProgress());

        slider.setAdjustedProgress(0);
        // The first and last values sit exactly at 0 and 239 rather than at their slot middles.
        assertEquals(0, slider.getProgress());
        slider.setAdjustedProgress(5);
        assertEquals(239, slider.getProgress());
        assertEquals(5, slider.getAdjustedProgress());

        slider.setStepSize(2);
        slider.setAdjustedProgress(3);
        // With step size 2, value 3 is not a multiple of the step and ends up at 2, so the
        // progress is again 100.
        assertEquals(100, slider.getProgress());
        assertEquals(2, slider.getAdjustedProgress());
    }
}
