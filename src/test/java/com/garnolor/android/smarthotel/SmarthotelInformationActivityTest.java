/*
 * Checks that the smart-hotel information screen, opened through its IntentBuilder with true,
 * shows the next-steps title as its second heading and three entries in the amenities row.
 */
package com.garnolor.android.smarthotel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmarthotelInformationActivityTest {

    /** For a booked smart hotel the screen explains the next steps of the stay. */
    @Test
    public void showsNextStepsForBookedHotel() throws Exception {
        Application app = StartedApp.start();
        SmarthotelInformationActivity activity = Robolectric.buildActivity(SmarthotelInformationActivity.class,
                new SmarthotelInformationActivity.IntentBuilder(true).buildIntent(app)).setup().get();
        assertEquals(app.getString(R.string.smarthotel_information_next_title),
                ((TextView) activity.findViewById(R.id.labelSecondTitle)).getText().toString());
        // Exactly three child views are expected in the amenities row for this case.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.rowArrangementAmenities)).getChildCount());
    }
}
