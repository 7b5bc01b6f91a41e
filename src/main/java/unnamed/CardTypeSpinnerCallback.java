/*
 * Acts as the setter for the spinner selection. The selected label is translated from the display
 * list to the matching API value, which is stored as the model's card type.
 */
package unnamed;

import com.garnolor.android.myhrs.myprofiles.editprofiles.payment.PaymentDetailsFragment;

/**
 * Takes the card type chosen in the spinner into the model, as the value the server knows.
 */
public final class CardTypeSpinnerCallback implements ViewBindings.ValueSetter<Wf<Integer, Object>> {
    public final PaymentDetailsFragment fragment;
    public final String[] listOfTypesToDisplay;
    public final String[] listOfTypesNeededByAPI;

    public CardTypeSpinnerCallback(PaymentDetailsFragment fragment, String[] listOfTypesToDisplay,
            String[] listOfTypesNeededByAPI) {
        this.fragment = fragment;
        this.listOfTypesToDisplay = listOfTypesToDisplay;
        this.listOfTypesNeededByAPI = listOfTypesNeededByAPI;
    }

    @Override
    public void setValue(Wf<Integer, Object> selection) {
        // A null b is passed on as a null label instead of having toString called on it.
        String label = selection.b == null ? null : selection.b.toString();
        fragment.presentationModel.setCcType(
                fragment.translateCardType(label, listOfTypesToDisplay, listOfTypesNeededByAPI));
    }
}
