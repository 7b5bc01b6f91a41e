/*
 * Creates its own presentation model, names the booking templates layout, and registers itself as
 * the model's save listener in onCreate. When the model asks for a save, the work goes up to the
 * enclosing booking mask fragment, which builds the reservation profile from the whole mask rather
 * than from this section alone.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.reservationmask.presentationmodel.BookingMaskBookingTemplatesPresentationModel;

/**
 * The booking profiles section of the booking mask: whether the booking's data is saved as a new
 * profile or updates the used one, and saving it at once.
 */
public class BookingTemplatesFragment extends BaseMaskFragment<BookingMaskBookingTemplatesPresentationModel>
        implements BookingMaskBookingTemplatesPresentationModel.SaveProfileListener {

    public static BookingTemplatesFragment newInstance() {
        return new BookingTemplatesFragment();
    }

    @Override
    public BookingMaskBookingTemplatesPresentationModel createPresentationModel() {
        return new BookingMaskBookingTemplatesPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jolo_booking_mask_booking_templates;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From this point the model holds a reference to this fragment and calls back into it.
        presentationModel.setListener(this);
    }

    /** Saves the booking mask's current data as a booking profile. */
    @Override
    public void saveBookingProfile() {
        // Only a JoloBookingMaskFragment parent can build the profile; under any other parent, or
        // with no parent, the call does nothing.
        if (getParentFragment() instanceof JoloBookingMaskFragment) {
            ((JoloBookingMaskFragment) getParentFragment()).buildReservationProfile();
        }
    }
}
