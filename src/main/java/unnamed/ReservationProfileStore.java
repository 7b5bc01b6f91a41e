/*
 * Int-keyed storage for reservation profiles. update takes an account id rather than a profile id,
 * and the write operations return ints.
 */
package unnamed;

import com.garnolor.android.common.model.MyHrsReservationProfile;

public interface ReservationProfileStore {
    int delete(int id);

    int update(int myHrsAccountId, MyHrsReservationProfile reservationProfile);

    MyHrsReservationProfile findById(int reservationProfileId);

    int insert(MyHrsReservationProfile myHrsReservationProfile);
}
