/*
 * Shows the user's next reservation in a card and hides the card when there is none. In onAttach
 * the loader use case is registered with handleNextReservation as its result handler, and the
 * executor is built; onStart and the sync receiver both rely on that executor. The load runs on
 * every start and on each SYNC_FINISHED local broadcast received while the fragment is resumed.
 * Clicks on "show all bookings" are forwarded to the host context when it implements
 * ReservationChangeListener.
 */
package com.garnolor.android.search.nextreservation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garnolor.android.R
import javax.inject.Inject
import unnamed.BasicReservation
import unnamed.LastReservationLoader
import unnamed.MyHrsReservationRowBinder
import unnamed.NextReservationCardView
import unnamed.PresentationModelFragment
import unnamed.ReservationNavigator
import unnamed.UseCaseExecutor

import unnamed.ViewBindings
class NextReservationFragment : PresentationModelFragment<NextReservationPresentationModel>(),
    NextReservationPresentationModel.ShowAllBookingsListener {

    /**
     * Implemented by the host context; notified when the user taps "show all bookings".
     */
    interface ReservationChangeListener {
        fun onNextReservationChanged()
    }

    /**
     * Null until onViewCreated; a result that arrives earlier only updates visibility and is not
     * bound into the card.
     */
    private var nextReservationCard: NextReservationCardView? = null

    @Inject
    lateinit var myHrsReservationRowBinder: MyHrsReservationRowBinder

    @Inject
    lateinit var loadNextReservationUseCase: LastReservationLoader

    @Inject
    lateinit var useCaseExecutorBuilder: UseCaseExecutor.UseCaseExecutorBuilder
    private lateinit var useCaseExecutor: UseCaseExecutor

    private var listener: ReservationChangeListener? = null

    override fun onShowAllBookingsClicked() {
        listener?.onNextReservationChanged()
    }

    override fun onAttach(context: Context) {
        // Injection must run first, because the builder and loader fields used just below are
        // lateinit and set by it.
        injectDependencies()
        super.onAttach(context)
        // The safe cast leaves listener null when the context does not implement the interface,
        // and then show-all clicks do nothing.
        listener = context as? ReservationChangeListener
        useCaseExecutorBuilder.register(
            loadNextReservationUseCase,
            ::handleNextReservation
        )
        useCaseExecutor = useCaseExecutorBuilder.build(this)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so sync broadcasts are handled only between
        // resume and pause.
        activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(syncResultReceiver) }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            val intentFilter = IntentFilter(
                "com.garnolor.android.intent.action.SYNC_FINISHED"
            )
            LocalBroadcastManager.getInstance(it).registerReceiver(syncResultReceiver, intentFilter)
        }
    }

    /**
     * Reloads through the same use case as onStart, so a finished sync refreshes the card.
     */
    private val syncResultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            useCaseExecutor.execute(
                loadNextReservationUseCase
            )
        }
    }

    override fun onStart() {
        super.onStart()
        useCaseExecutor.execute(loadNextReservationUseCase)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nextReservationCard = NextReservationCardView(view.findViewById(R.id.next_reservation_card))
        // A new registry is created here and receives the presentation model's property changes
        // through bindView.
        bindView(view, ViewBindings.BindingRegistry())
    }

    override fun createPresentationModel(): NextReservationPresentationModel {
        return NextReservationPresentationModel()
    }

    override fun bindView(view: View, bindingRegistry: ViewBindings.BindingRegistry) {
        super.bindView(view, bindingRegistry)
        presentationModel.setOnPropertyChangedListener(bindingRegistry)
        presentationModel.setListener(this)
    }

    private fun handleNextReservation(nextReservation: BasicReservation?) {
        // Visibility is set before the null check, so a null result hides the card.
        presentationModel.setNextReservationVisibility(nextReservation != null)
        if (nextReservation != null) {
            // A navigator is built for each result from the current activity and fragment manager;
            // the require calls throw if the fragment is detached.
            val reservationNavigator = ReservationNavigator(
                requireActivity(), requireFragmentManager()
            )
            nextReservationCard?.let {
                myHrsReservationRowBinder.bind(it, nextReservation, reservationNavigator)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.next_reservation_fragment
    }
}
