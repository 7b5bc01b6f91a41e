/*
 * The other half of the binding with OrdererPhoneSetter: getValue reads the phone from the
 * fragment's presentation model, fetched anew on each call.
 */
package unnamed;

import com.garnolor.android.common.widget.PhoneModel;
import com.garnolor.android.myhrs.myprofiles.editprofiles.orderer.OrdererFragment;

/**
 * The orderer's phone that the phone view shows.
 */
public final class OrdererPhoneSource implements ViewBindings.ValueSource<PhoneModel> {
    public final OrdererFragment fragment;

    public OrdererPhoneSource(OrdererFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PhoneModel getValue() {
        return OrdererFragment.getPresentationModel(fragment).getOrdererPhone();
    }
}
