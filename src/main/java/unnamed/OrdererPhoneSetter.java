/*
 * One half of a view binding, paired with OrdererPhoneSource: each value the view gives is written
 * as the orderer's phone of the fragment's presentation model.
 */
package unnamed;

import com.garnolor.android.common.widget.PhoneModel;
import com.garnolor.android.myhrs.myprofiles.editprofiles.orderer.OrdererFragment;

/**
 * Takes the phone typed into the orderer's phone view into the model.
 */
public final class OrdererPhoneSetter implements ViewBindings.ValueSetter<PhoneModel> {
    public final OrdererFragment fragment;

    public OrdererPhoneSetter(OrdererFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setValue(PhoneModel phone) {
        // The model is fetched anew on each call, so a replaced model still gets the value.
        OrdererFragment.getPresentationModel(fragment).setOrdererPhone(phone);
    }
}
