/*
 * Shows the onboarding screen, reports the user's choice to the host and tracks it. On attach it
 * injects its fields, runs a smart lock check whose result goes to the presentation model as the
 * sign-in state, and takes the host as listener. On view creation it starts onboarding and binds
 * the presentation model, which calls back into the click handlers. Each handler finishes
 * onboarding, tells the listener and then tracks the click.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.garnolor.android.R
import com.garnolor.android.onboarding.OnboardingPresentationModel

class OnboardingFragment : PresentationModelFragment<OnboardingPresentationModel>(), OnboardingPresentationModel.Callbacks  {

    private var listener: OnboardingListener? = null
    lateinit var useCaseExecutorBuilder: UseCaseExecutor.UseCaseExecutorBuilder
    lateinit var useCaseExecutor: UseCaseExecutor
    lateinit var smartLockCheckUseCase: OnBoardingCheck
    lateinit var onboardingHelper: SideMenuPartOne
    lateinit var onboardingTracker: OnboardingTracker

    interface OnboardingListener {
        fun onStepResult(clicked: Boolean)
        fun onStepDismissed(close: Boolean)
    }

    override fun createPresentationModel(): OnboardingPresentationModel {
        return OnboardingPresentationModel()
    }

    override fun getLayoutResId() = R.layout.onboarding_fragment

    /**
     * Skip and the lets-go button both report a dismissal with true; register and login report a
     * result of true and false.
     */
    override fun onSkipClicked() {
        onboardingHelper.finishOnboarding()
        listener?.onStepDismissed(true)

        onboardingTracker.trackSkipClicked()
    }
    override fun onRegisterClicked() {
        onboardingHelper.finishOnboarding()
        listener?.onStepResult(true)

        onboardingTracker.trackRegisterClicked()
    }

    override fun onLoginClicked() {
        onboardingHelper.finishOnboarding()
        listener?.onStepResult(false)

        onboardingTracker.trackLoginClicked()
    }
    override fun onOkLetsGoClicked() {
        onboardingHelper.finishOnboarding()
        listener?.onStepDismissed(true)

        onboardingTracker.trackOkLetsGoClicked()
    }

    override fun bindView(view: View, onPropertyChangedListener: ViewBindings.BindingRegistry) {
        super.bindView(view, onPropertyChangedListener)
        presentationModel.setCallbacks(this)
        presentationModel.setBindingRegistry(onPropertyChangedListener)
        onPropertyChangedListener.refreshAll()
    }

    fun handleSmartLockCheckResult(signedIn: Boolean) {
        presentationModel?.updateSignInState(signedIn)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Dependencies must be injected first, since the lateinit fields are read here and would throw
     * if unset; a host that is not an OnboardingListener leaves listener null, so the step
     * callbacks are skipped.
     */
    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
        useCaseExecutorBuilder.withCallback(smartLockCheckUseCase, this::handleSmartLockCheckResult)
        useCaseExecutor = useCaseExecutorBuilder.build(this)
        useCaseExecutor.execute(smartLockCheckUseCase)

        listener = context as? OnboardingListener
    }

    override fun onResume() {
        super.onResume()
        onboardingTracker.trackScreenView(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onboardingHelper.startOnboarding()
        bindView(view, ViewBindings.BindingRegistry())
    }
}
