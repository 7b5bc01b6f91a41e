/*
 * Drives the account-check section of a booking form. It owns a
 * BookingMaskConcurPresentationModel, registers itself as that model's listener, and reports
 * outcomes to a parent fragment that implements ConcurResultListener. When the model reports a
 * selected orderer, the check runs through a UseCaseExecutor. The result comes back to
 * handleConcurAccountCheckResult, which sets error flags on the model and calls the parent. The
 * sync-reservation toggle is read from TriplinkStatePersister when the view is first created and
 * written back on every change. onAttach must run before any orderer is selected, because it
 * builds the executor.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.garnolor.android.R
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPerson
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer
import com.garnolor.android.reservationmask.triplink.BookingMaskConcurPresentationModel
import javax.inject.Inject

public class BookingMaskConcurFragment : BaseMaskFragment<BookingMaskConcurPresentationModel>(),
    BookingMaskConcurPresentationModel.ConcurListener {

    /**
     * Stays null when the parent fragment does not implement ConcurResultListener, and every
     * parent callback below is then skipped.
     */
    private var listener: ConcurResultListener? = null

    @Inject
    public lateinit var concurAccountCheck: TriplinkUserValidator

    @Inject
    public lateinit var corporateDataProvider: CorporateProfileManager

    @Inject
    public lateinit var hrsExceptionVisualizer: HRSExceptionVisualizer

    @Inject
    public lateinit var triplinkStatePersister: TriplinkStatePersister

    @Inject
    public lateinit var useCaseExecutorBuilder: UseCaseExecutor.Builder

    /**
     * Built in onAttach; since it is lateinit, using it before attach throws.
     */
    private lateinit var useCaseExecutor: UseCaseExecutor

    /**
     * Implemented by the parent fragment. onConcurError receives a Bundle whose "extraConcurError"
     * entry is either "User Error" or "Mismatch".
     */
    public interface ConcurResultListener {
        public fun onConcurAccountOk()

        public fun onConcurAccountError()

        public fun onConcurError(concurErrorParams: Bundle)
    }

    @Override
    public override fun createPresentationModel(): BookingMaskConcurPresentationModel {
        return BookingMaskConcurPresentationModel()
    }

    @Override
    public override fun getLayoutResId(): Int {
        return R.layout.jolo_booking_mask_concur_layout
    }

    @Override
    public override fun onAttach(context: Context) {
        this.initPresentationModel()
        super.onAttach(context)
        this.listener = this.parentFragment as? ConcurResultListener
        val builder: UseCaseExecutor.Builder = this.useCaseExecutorBuilder
        val useCase = this.concurAccountCheck
        // The use case is registered before build, so each run started through execute in
        // onOrdererSelected delivers its result to handleConcurAccountCheckResult.
        builder.register(useCase, this::handleConcurAccountCheckResult)
        this.useCaseExecutor = builder.build(this)
    }

    @Override
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.getPresentationModel().setListener(this)
        // A missing activity or a missing extra both count as false. Sync is therefore allowed
        // only outside deals mode and only when the corporate provider has a valid client.
        val hrsDealsMode: Boolean = this.activity?.intent
            ?.getBooleanExtra("extraHrsDealsMode", false) ?: false
        val presentationModel: BookingMaskConcurPresentationModel = this.getPresentationModel()
        presentationModel.setConcurSyncAllowed(
            !hrsDealsMode && this.corporateDataProvider.hasValidClient()
        )
        LinkSpan.addLink(
            view.findViewById<View>(R.id.concur_terms_and_conditions) as TextView,
            this.getString(R.string.SAP_Concur_TermsOfService_Clickify),
            TermsOfServiceClickCallback(this)
        )
        // The persisted toggle is pushed into the model only on first creation; on recreation this
        // code does not re-apply it.
        if (savedInstanceState == null) {
            this.getPresentationModel().setSyncReservationEnabled(this.triplinkStatePersister.isSyncReservationEnabled)
        }
    }

    @Override
    public override fun onOrdererSelected(orderer: HRSHotelPerson) {
        this.useCaseExecutor.execute(this.concurAccountCheck, orderer)
    }

    @Override
    public override fun onSyncReservationChanged(isEnabled: Boolean) {
        // onViewCreated reads this stored value back on the next fresh creation.
        this.triplinkStatePersister.persistSyncReservationEnabled(isSyncReservationEnabled = isEnabled)
    }

    /**
     * Success(true) clears the missing-account flag and calls onConcurAccountOk. Success(false)
     * marks the account missing and focuses the error; the parent then gets onConcurError("User
     * Error") followed by onConcurAccountError. Failure shows the exception through
     * requireActivity, which throws if the fragment is detached, and then calls
     * onConcurAccountError. Any other result type does nothing.
     */
    public fun handleConcurAccountCheckResult(result: ResultPair<Boolean, HRSException>) {
        val model: BookingMaskConcurPresentationModel = this.getPresentationModel()
        if (result is Success) {
            if (result.value as Boolean) {
                model.setErrorAccountInexistent(false)
                val currentListener: ConcurResultListener? = this.listener
                if (currentListener != null) {
                    currentListener.onConcurAccountOk()
                }
            } else {
                model.setErrorAccountInexistent(true)
                model.setConcurErrorFocused(true)
                this.notifyUserError()
                val currentListener: ConcurResultListener? = this.listener
                if (currentListener != null) {
                    currentListener.onConcurAccountError()
                }
            }
        } else if (result is Failure) {
            this.hrsExceptionVisualizer.showException(this.requireActivity(), HRSExceptionVisualizer.RequestArea.DEFAULT, result.error as HRSException)
            val currentListener: ConcurResultListener? = this.listener
            if (currentListener != null) {
                currentListener.onConcurAccountError()
            }
        }
    }

    @Override
    public override fun onOrdererMismatch() {
        // With no listener, the bundle is built but never delivered.
        val notificationParams = Bundle()
        notificationParams.putString("extraConcurError", "Mismatch")
        if (this.listener != null) {
            val currentListener: ConcurResultListener? = this.listener
            if (currentListener != null) {
                currentListener.onConcurError(notificationParams)
            }
        }
    }

    public fun showTermsOfServiceDialog() {
        val fm: FragmentManager? = this.getFragmentManager()
        // The tag lookup stops repeated taps from stacking a second dialog. With no
        // FragmentManager, nothing is shown.
        if (((fm != null) && fm.findFragmentByTag("termsOfServiceDialogTag") == null)) {
            val dialog = SimpleDialogFragment.Builder()
            val dialogName = dialog.setTitle(this.getString(R.string.SAP_Concur_TermsOfService_Clickify)).setMessage(
                this.getString(R.string.SAP_Concur_TermsOfService_Message)
            ).setPositiveButtonText(this.getString(R.string.Dialog_okButton)).enableDismissOnButtonPress().build()
            dialogName.show(fm, "termsOfServiceDialogTag")
        }
    }

    /**
     * Called from handleConcurAccountCheckResult before onConcurAccountError, so the parent sees
     * the error bundle first.
     */
    public fun notifyUserError() {
        val concurErrorParams = Bundle()
        concurErrorParams.putString("extraConcurError", "User Error")
        val currentListener: ConcurResultListener? = this.listener
        if (currentListener != null) {
            currentListener.onConcurError(concurErrorParams)
        }
    }
}
