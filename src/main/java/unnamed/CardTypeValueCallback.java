/*
 * The reverse of CardTypeSpinnerCallback: it reads the model's API card type and asks the fragment
 * for its index in the API list, which the binding uses as the spinner position.
 */
package unnamed;

import com.garnolor.android.myhrs.myprofiles.editprofiles.payment.PaymentDetailsFragment;

/**
 * The spinner position of the model's card type.
 */
public final class CardTypeValueCallback implements ViewBindings.ValueSource<Integer> {
    public final PaymentDetailsFragment fragment;
    public final String[] listOfTypesNeededByAPI;

    public CardTypeValueCallback(PaymentDetailsFragment fragment, String[] listOfTypesNeededByAPI) {
        this.fragment = fragment;
        this.listOfTypesNeededByAPI = listOfTypesNeededByAPI;
    }

    @Override
    public Integer getValue() {
        return fragment.indexOfCardType(fragment.presentationModel.getCcType(), listOfTypesNeededByAPI);
    }
}
