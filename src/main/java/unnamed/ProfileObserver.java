/*
 * One callback shows a profile, two answer questions about the part's fields, and fillProfile
 * writes those fields back into the profile it is given.
 */
package unnamed;

import com.garnolor.android.common.model.MyHrsReservationProfile;

/**
 * One part of the booking profile form (ReservationProfileHolder): it shows the held profile,
 * says whether its fields differ from a profile, whether they are complete, and writes them into
 * a profile.
 */
public interface ProfileObserver {

    void onProfileSet(MyHrsReservationProfile profile);

    boolean hasChanges(MyHrsReservationProfile profile);

    boolean isReady();

    void fillProfile(MyHrsReservationProfile profile);
}
