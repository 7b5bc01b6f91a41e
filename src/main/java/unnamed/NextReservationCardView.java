/*
 * Looks up the four text views of a reservation card once, in the constructor, so callers fill the
 * card through the public fields without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The views of a reservation card: the hotel name (android:id/title), the stay
 * (android:id/text1), the address (android:id/text2) and, where the card has one, the
 * reservation's status (android:id/summary).
 */
public class NextReservationCardView {

    public final View cardView;
    public final TextView hotelNameView;
    public final TextView stayView;
    public final TextView addressView;
    public final TextView statusView;

    public NextReservationCardView(View cardView) {
        this.cardView = cardView;
        this.hotelNameView = (TextView) cardView.findViewById(android.R.id.title);
        this.stayView = (TextView) cardView.findViewById(android.R.id.text1);
        this.addressView = (TextView) cardView.findViewById(android.R.id.text2);
        // findViewById gives null for an id the card lacks, so statusView is null on cards without
        // a summary view.
        this.statusView = (TextView) cardView.findViewById(android.R.id.summary);
    }
}
