package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationInformationRoomDetail;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.common.widget.PhoneNumberView;
import com.garnolor.android.corporatesetup.CorporateConfigurationActivity;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;
import com.garnolor.android.reservationmask.BookingMask;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class CorporatePaymentControllerTest {

    static void configureCompany(Application app) throws Exception {
        Intent intent = new Intent(app, CorporateConfigurationActivity.class)
                .putExtra(CorporateConfigurationProcessManager.KEY_CI_NAME, "Northwind")
                .putExtra(CorporateConfigurationProcessManager.KEY_CI_MAIN_KEY, "NW-MAIN-001")
                .putExtra(CorporateConfigurationProcessManager.KEY_CI_VERIFY,
                        MessageDigest.getInstance("SHA-256").digest("NW-CFG-1".getBytes(StandardCharsets.UTF_8)));
        CorporateConfigurationActivity setup = Robolectric.buildActivity(CorporateConfigurationActivity.class, intent).setup().get();
        assertTrue(BookingMask.waitUntil(setup::isFinishing));
    }

    /** Job 24: a company booking by one of its travellers takes a cost centre and is booked for the company. */
    @Test
    public void companyBookingWithCostCenter() throws Exception {
        Application app = StartedApp.start();
        configureCompany(app);
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "100103"), null).get();
        assertTrue(BookingMask.waitUntil(() -> BookingMask.form(activity) != null && BookingMask.form(activity).getView() != null));
        ((EditText) activity.findViewById(R.id.booking_mask_orderer_firstName)).setText("Kim");
        ((EditText) activity.findViewById(R.id.booking_mask_orderer_lastName)).setText("Booker");
        ((EditText) activity.findViewById(R.id.booking_mask_orderer_email)).setText("booker@northwind.example");
        ((PhoneNumberView) activity.findViewById(R.id.booking_mask_orderer_phone)).getPhoneNumberEditText().setText("2215550199");
        Spinner costCenters = activity.findViewById(R.id.booking_mask_cost_center_spinner);
        assertEquals("Sales", costCenters.getAdapter().getItem(1).toString());
        costCenters.setSelection(1);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.booking_mask_book_button).performClick();
        assertTrue(BookingMask.waitUntil(activity::isFinishing));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        HRSHotelReservationInformationRoomDetail booked = ((HRSHotelReservationInformationResponse) BookingMask.client(app).performRequest(
                new HRSHotelReservationInformationRequest(confirmation.getStringExtra("extra_process_key"), confirmation.getStringExtra("extra_process_pw"))))
                .getReservationInformationRoomDetails().get(0);
        assertEquals("NW-MAIN-001", booked.getCustomerKey());
    }
}
