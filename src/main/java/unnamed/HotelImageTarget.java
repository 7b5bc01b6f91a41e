/*
 * Receives the result of loading a hotel image at the width and height given to the constructor,
 * and in either outcome adds the reservation's hotel as a contact through HotelUtils.addContact. A
 * successful load passes the loaded bitmap on. A failed load first runs the base failure handling
 * and then decodes the bundled placeholder drawable from the fragment's resources. So the contact
 * is added with an image either way.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.reservationinfo.JoloReservationInformationFragment;

/**
 * Image loading target that hands the loaded hotel image, or a placeholder
 * if loading fails, together with the hotel data to the contact helper.
 */
public class HotelImageTarget extends SimpleTarget<Bitmap> {

    public final JoloReservationInformationFragment.ReservationActionHandler parent;
    public final ReservationItem reservation;

    public HotelImageTarget(JoloReservationInformationFragment.ReservationActionHandler parent, int width, int height, ReservationItem reservation) {
        super(width, height);
        this.parent = parent;
        this.reservation = reservation;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> tran) {
        showImage(resource);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        showImage(BitmapFactory.decodeResource(parent.fragment.getResources(),
                com.garnolor.android.R.drawable.placeholder_image));
    }

    public final void showImage(Bitmap bitmap) {
        // The address is street, postal code and city joined by single spaces, for example "Main
        // St 12345 Springfield". Phone and email come from the reservation's details, not from the
        // hotel object.
        HotelUtils.addContact(parent.fragment.getActivity(),
                reservation.getHotel().getName(),
                reservation.getHotel().getStreet() + " " + reservation.getHotel().getPostalCode() + " " + reservation.getHotel().getCity(),
                reservation.getReservationInformation().getDetails().getPhone(),
                reservation.getReservationInformation().getDetails().getEmail(), bitmap);
    }

};
