package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnolor.android.R;

public class PaymentTypeAdapter extends ArrayAdapter<PaymentOptionGroup> {

    public PaymentTypeAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Returns the localised label for the payment type, or the item's own
     * label for unknown types.
     */

    public final String getPaymentLabel(PaymentOptionGroup item) {

        // The four known type strings map to localised resources. Any other type, including new
        // server values, shows the item's own label.
        switch (item.getType()) {

            case "paymentAtHotel" :
                return getContext().getString(R.string.Ci_Payment_Choice_Payment_At_Hotel);

            case "paymentWithCreditCard" :
                return getContext().getString(R.string.Ci_Payment_Choice_Payment_With_Credit_Card);

            case "paymentOnCompanyAccount" :
                return getContext().getString(R.string.Ci_Payment_Choice_Payment_On_Company_Account);

            case "paymentOnExternalCompanyAccount" :
                return getContext().getString(R.string.Ci_Payment_Choice_Payment_On_External_Company_Account);

            default:
                return item.getLabel();

        }


    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        PaymentOptionGroup item = getItem(position);
        // This assumes the adapter's layout resource inflates to a TextView, or the cast fails.
        // The default text is then replaced by the localised label.
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setText(getPaymentLabel(item));
        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentOptionGroup item = getItem(position);
        // The collapsed view uses the same label as the dropdown, so both always match.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(getPaymentLabel(item));
        return textView;
    }
}
