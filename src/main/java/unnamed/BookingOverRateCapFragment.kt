/*
 * Shows a corporate booking-mask section that checks hotel offers against a price limit. When the
 * activity is created, it restores any saved limit, connects to the host and the rate manager, and
 * registers the fetch use case with its result handler. It fetches the limit only when none is
 * held and the parser reports the rate cap enabled for the current deals mode. On success it shows
 * the content, checks the limit against the offer details and stores it so that
 * onSaveInstanceState can carry it across recreation.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.garnolor.android.R
import com.garnolor.android.common.domainutil.HotelDetailRateManager
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException
import com.garnolor.android.reservationmask.corporate.bookingoverratecap.BookingOverRateCapPresentationModel
import javax.inject.Inject

class BookingOverRateCapFragment : BaseMaskFragment<BookingOverRateCapPresentationModel>() {

    @Inject
    lateinit var priceDisplay: PriceDisplay
    @Inject
    lateinit var bookingOverRateCapParser: BookingOverRateCapParser
    @Inject
    lateinit var fetchPriceLimit: CorporatePriceLimitFetcher
    @Inject
    lateinit var useCaseExecutorBuilder: UseCaseExecutor.UseCaseExecutorBuilder

    lateinit var useCaseExecutor: UseCaseExecutor

    private var callback: BookingMaskHost? = null
    private var rateManager: HotelDetailRateManager? = null
    private var priceLimit: HRSPrice? = null

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Restoring before the fetch check lets a limit saved earlier prevent a second request.
        restorePriceLimit(bundle)
        callback = activity as? BookingMaskHost
        rateManager = (activity as? RateManagerProvider)?.rateManager
        // Registration has to happen before build, which binds the executor to this fragment.
        useCaseExecutorBuilder.register(fetchPriceLimit, ::handlePriceLimitResponse)
        useCaseExecutor = useCaseExecutorBuilder.build(this)

        val isDeals = activity?.intent?.getBooleanExtra("extraHrsDealsMode", false) ?: false
        if (priceLimit == null && bookingOverRateCapParser.isRateCapEnabled(isDeals)) {
            useCaseExecutor.execute(fetchPriceLimit, rateManager?.hotelOffer?.hotelDetail)
        }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach ensures the lateinit fields are set before later
        // lifecycle callbacks read them.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("PRICE_LIMIT_KEY", priceLimit)
    }

    override fun createPresentationModel(): BookingOverRateCapPresentationModel =
        BookingOverRateCapPresentationModel()

    override fun bindView(view: View, onPropertyChangedListener: ViewBindings.BindingRegistry) {

        mainViewModel.setPriceDisplay(priceDisplay);
        // The view model gets its price display and reason state before super.bindView binds its
        // properties.
        mainViewModel.setReasonState(bookingOverRateCapParser.parseReasonState())
        super.bindView(view, onPropertyChangedListener)
    }

    override val layoutResource: Int = R.layout.jolo_booking_mask_coporate_booking_over_rate_cap_layout

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handlePriceLimitResponse(result: ResultPairHandler<HRSPrice?, HRSException>): Unit? =
        when (result) {
            is Success ->  {
                callback?.showContent()
                mainViewModel.checkPriceAgainstOffers(result.value, rateManager?.offerDetails)
                // A null value leaves priceLimit null, so a recreated fragment fetches the limit
                // again.
                priceLimit = result.value
                Unit
            }
            // The error view offers a retry that requests the price limit again.
            is Failure ->  callback?.showError(result.error) {
                useCaseExecutor.execute(fetchPriceLimit, rateManager?.hotelOffer?.hotelDetail)
            }
            else -> null
        }

    private fun restorePriceLimit(bundle: Bundle?) {
        // A missing bundle or key leaves priceLimit unchanged.
        bundle?.getParcelable<HRSPrice>("PRICE_LIMIT_KEY")?.let{ priceLimit = it }
    }
}
