/*
 * Injector contract for PaymentDetailsFragment, with a nested factory type that builds such
 * injectors.
 */
package unnamed;

import com.garnolor.android.myhrs.myprofiles.editprofiles.payment.PaymentDetailsFragment;

public interface PaymentDetailsContract extends AndroidInjector<PaymentDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<PaymentDetailsFragment> { }
}
