/*
 * Login screen. A presenter binds the form and calls requestLogin, which hands the credentials to
 * a headless task fragment found or added by tag. Its onLoginResult callback either shows an error
 * or, on success, runs a ci-config check through the use-case executor before finishing the
 * activity with RESULT_OK. A lost-password flow runs beside this: an edit dialog collects an
 * email, onPositiveButtonClick validates it and fires a reset request, and the result arrives in
 * handleResponse. Observers for both executor keys are registered in onAttach, so onAttach must
 * run before any execute call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.dialogs.SimpleEditDialogFragment;
import com.garnolor.android.common.components.dialogs.SimpleProgressDialogFragment;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSUserAccountPasswordResetRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSMyHRSUserAccountPasswordResetResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.myhrs.account.login.MyHrsLoginAsyncTaskFragment;

import java.util.Calendar;

public class MyHrsLoginFragment extends InjectingFragment implements MyHrsLoginAsyncTaskFragment.LoginCallback, LoginPresenter.LoginView, SimpleDialogFragment.ButtonClickListener {

    /**
     * Prefix for debug log lines and for the onStart entry added to the debug info report.
     */
    public static final String logTag = "UJb";

    /**
     * The collaborators used below are dereferenced without null checks, so they must be set
     * during injectDependencies.
     */
    public BookingTrackingHelper analytics;
    public MyHrsAccountManager profile;
    public DebugInfoReport logger;
    public AppTracker.Builder appTrackerBuilder;
    public HRSExceptionVisualizer exceptionVisualizer;
    public InstanceStateAccessor instanceStateAccessor;
    public GtmWarningReporter warningLogger;

    /**
     * Keys for resultRouter.execute, each with an observer registered in onAttach: ciConfigKey
     * reports a boolean outcome, resetRequestKey a password-reset result.
     */
    public CiConfigKey ciConfigKey;
    public WebserviceRequestExecutor resetRequestKey;
    public TrackingManager tracker;

    /**
     * Set in onCreate; requestLogin calls it, so logins cannot be requested before onCreate.
     */
    public MyHrsLoginAsyncTaskFragment loginTaskFragment;
    /**
     * Used in onViewCreated without a null check, while releasePresenter tolerates null.
     */
    public LoginPresenter presenter;
    /**
     * Both default to false when arguments are missing or lack the keys. syncBlocked goes out with
     * every login attempt; closedShopMode switches texts in onViewCreated.
     */
    public boolean syncBlocked;
    public boolean closedShopMode;
    /**
     * Collects one observer per key and is turned into resultRouter by createExecutor.
     */
    public UseCaseExecutor.UseCaseExecutorBuilder resultObserverFactory;
    public UseCaseExecutor resultRouter;

    /**
     * Implemented by the hosting activity, if at all. getListener returns null otherwise, and
     * every caller checks for that.
     */
    public interface Listener {
        void onRegistrationRequested();
        void onCiConfigReady(String configId);
    }

    public static MyHrsLoginFragment newInstance() {
        return new MyHrsLoginFragment();
    }

    public final Listener getListener() {
        FragmentActivity activity = getActivity();
        // Null when detached or when the activity does not implement Listener.
        return activity instanceof Listener ? (Listener) activity : null;
    }

    @Override
    public void onLoginStarted() {
        // showProgressDialog reuses an existing dialog under its tag, so repeated starts do not
        // stack dialogs.
        showProgressDialog();
    }

    @Override public void requestLogin(String email, String password) {
        loginTaskFragment.login(email, password, syncBlocked);
    }

    public void releasePresenter() {
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override public void onAttach(final Context context) {
        // Injection happens before observers are registered because the lambdas below capture the
        // injected keys and builder.
        injectDependencies();
        super.onAttach(context);
        final UseCaseExecutor.UseCaseExecutorBuilder eventObserverFactory = resultObserverFactory;
        eventObserverFactory.observe(resetRequestKey, this::handleResponse);
        // Ci-config outcome: success shows the ci-config dialog, and failure still finishes the
        // activity with RESULT_OK because login has already succeeded.
        eventObserverFactory.observe(ciConfigKey, isSuccess -> {
            dismissProgressDialog();
            if (isSuccess) {
                showCiConfigDialog();
            } else {
                finishWithSuccess();
            }
        });
        // The executor must exist before onLoginSuccess or the lost-password dialog calls execute.
        resultRouter = eventObserverFactory.createExecutor(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            syncBlocked = arguments.getBoolean("key.login.myhrs.sync.block.type", false);
            closedShopMode = arguments.getBoolean("key.login.myhrs.closed.shop.mode", false);
        }

        // Lookup by tag lets a recreated login fragment reuse an existing task fragment instead of
        // adding a second one.
        loginTaskFragment = (MyHrsLoginAsyncTaskFragment) getActivity().getSupportFragmentManager().findFragmentByTag("myhrs.login.asynctask.registrationfragment.tag");
        if (loginTaskFragment == null) {
            loginTaskFragment = MyHrsLoginAsyncTaskFragment.newInstance(null);
            // The target is set on both paths so the task fragment always points at the current
            // instance, including after recreation.
            loginTaskFragment.setTargetFragment(this, 0);
            final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(loginTaskFragment, "myhrs.login.asynctask.registrationfragment.tag");
            transaction.commit();
        } else {
            loginTaskFragment.setTargetFragment(this, 0);
        }
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets the view and this LoginView before any prefilling.
        presenter.bindView(view);
        presenter.setLoginView(this);
        if (getArguments() != null) {
            // The email is passed even when null, but setPassword is skipped for a null or empty
            // password argument.
            @Nullable final String userEmailText = getArguments().getString("extraUserEmail");
            presenter.setEmail(userEmailText);
            @Nullable final String userPassText = getArguments().getString("extraUserPass");
            if (!CommonUtils.isEmptyText(userPassText)) {
                presenter.setPassword(userPassText);
            }
        }
        view.findViewById(R.id.myhrs_lostPW_button).setOnClickListener(ClickListeners.wrap(v -> showLostPasswordDialog()));
        Button showRegistrationButton = view.findViewById(R.id.showRegistrationCard);
        // Without a Listener host, the registration button does nothing.
        showRegistrationButton.setOnClickListener(ClickListeners.wrap(v -> {
            Listener listener = getListener();
            if (listener != null) {
                listener.onRegistrationRequested();
            }
        }));
        // Closed-shop mode replaces the title, shows the corporate verification text and hides the
        // registration benefits; otherwise the benefits are shown explicitly.
        if (closedShopMode) {
            ((TextView) view.findViewById(R.id.loginTitle)).setText(R.string.Ci_Config_Title);
            view.findViewById(R.id.corporate_verify_additional_text).setVisibility(View.VISIBLE);
            view.findViewById(R.id.register_benefits_view).setVisibility(View.GONE);
            view.findViewById(R.id.register_now_advantages_label).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.register_benefits_view).setVisibility(View.VISIBLE);
            view.findViewById(R.id.register_now_advantages_label).setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_myhrs_login, container, false);
    }

    public final void showLostPasswordDialog() {
        final Context context = getActivity();
        // When detached, nothing happens, including the tracking calls below.
        if (context != null) {
            final SimpleEditDialogFragment alertDialogFragment = (SimpleEditDialogFragment) new SimpleEditDialogFragment.Builder() //
                    .setTitle(context.getString(R.string.MyHRS_LostPassword))
                    .setMessage(context.getString(R.string.MyHRS_LostPassword_Message))
                    .setHint2(context.getString(R.string.MyHRS_Signup_Email))
                    .setPositiveButtonText(context.getString(R.string.Dialog_okButton))
                    .setNegativeButtonText(context.getString(R.string.Dialog_cancelButton))
                    .setDisablePositiveButtonOnEmptyText(true).setInputConstraints(2)
                    .build();
            // The tag frgmt_lost_password must stay as is: onPositiveButtonClick identifies this
            // dialog by it.
            alertDialogFragment.setTargetFragment(this, 0);
            alertDialogFragment.show(getFragmentManager(), "frgmt_lost_password");

            tracker.trackScreen("MyHRS Login Password Forgotten", getActivity());
            analytics.trackClick("MyHRS - Login", 1, "Forgot password");
        }
    }

    public final void showCiConfigDialog() {
        final SimpleDialogFragment dialog = new SimpleDialogFragment.Builder() //
                .setTitle(requireContext().getString(R.string.MyHRS_CiConfig_Title))
                .setMessage(requireContext().getString(R.string.MyHRS_CiConfig_Message))
                .setPositiveButtonText(requireContext().getString(R.string.Dialog_okButton))
                .enableDismissOnButtonPress()
                .build();
        // Not cancelable and dismissed on its button, so the user has to press OK, which arrives
        // in onPositiveButtonClick with tag frgmt_ci_config.
        dialog.setCancelable(false);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "frgmt_ci_config");
    }

    public final void showProgressDialog() {
        final SimpleProgressDialogFragment fragment = (SimpleProgressDialogFragment)
                getFragmentManager().findFragmentByTag("myhrs.login.dialog.fragment.tag");
        // At most one progress dialog exists, found by this tag; dismissProgressDialog uses the
        // same tag.
        if (fragment == null) {
            new SimpleProgressDialogFragment.Builder() //
                    .setLoadingMessage(getString(R.string.ModalActivityIndicator_Loading)) //
                    .enableWrapContent() //
                    .build() //
                    .show(getFragmentManager(), "myhrs.login.dialog.fragment.tag");
        }
    }

    public final void dismissProgressDialog() {
        final SimpleProgressDialogFragment fragment = (SimpleProgressDialogFragment)
                getFragmentManager().findFragmentByTag("myhrs.login.dialog.fragment.tag");
        // No-op when no progress dialog is showing, so every result path can call it.
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    public final void finishWithSuccess() {
        // Does nothing when detached.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    public final void onLoginSuccess() {
        final String myhrsId = profile.getMyHrsId();
        // A non-empty myhrsId starts the ci-config check, whose onAttach observer dismisses
        // progress and decides how to finish. An empty id dismisses and finishes right away.
        if (!CommonUtils.isEmptyText(myhrsId)) {
            resultRouter.execute(ciConfigKey);
            return;
        }
        dismissProgressDialog();
        finishWithSuccess();
    }

    public final void showLoginError(@Nullable HRSException error) {
        // The progress dialog is dismissed even when detached; no error UI is shown in that case.
        dismissProgressDialog();
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // A known error goes to the exception visualizer. A null error gets a generic dialog
            // whose only button is negative, so onNegativeButtonClick closes it.
            if (error != null) {
                exceptionVisualizer.showException(activity, HRSExceptionVisualizer.RequestArea.MY_HRS_LOGIN, error, null, "frgmt_alert");
            } else {
                final SimpleDialogFragment dialog = new SimpleDialogFragment.Builder() //
                        .setTitle(getString(R.string.Dialog_Error_Title))
                        .setMessage(getString(R.string.Dialog_Error_MyHRS_Login))
                        .setNegativeButtonText(getActivity().getResources().getString(R.string.Dialog_okButton))
                        .build();
                dialog.setTargetFragment(this, 0);
                dialog.show(getFragmentManager(), "Login_Error_Fragment_TAG");
            }
        }
    }

    public final void handleResponse(final ResultBase<HRSResponse, HRSException> response) {
        // Success and failure each go to their own handler, and the progress dialog is dismissed
        // afterwards in both cases.
        response.handle(this::handlePasswordResetResponse, this::handleException);
        dismissProgressDialog();
    }

    public final void handlePasswordResetResponse(final HRSResponse hrsResponse) {
        // Other response types are ignored, though progress is still dismissed by handleResponse.
        if (hrsResponse instanceof HRSMyHRSUserAccountPasswordResetResponse) {
            // Result code 0 shows the reset confirmation and tracks the event. Any other code is
            // shown as an email-not-found error with code -7001, and a warning is sent.
            if (hrsResponse.getResultCode() == 0) {
                new SimpleDialogFragment.Builder() //
                        .setTitle(getString(R.string.MyHRS_LostPassword_Reset_Title))
                        .setMessage(getString(R.string.MyHRS_LostPassword_Reset_Message))
                        .setPositiveButtonText(getString(R.string.Dialog_okButton))
                        .enableDismissOnButtonPress()
                        .build()
                        .show(getFragmentManager(), "frgmt_alert");
                tracker.trackEvent(TrackingConstants.Event.MYHRS_FORGOT_PASSWORD, new Bundle());
            } else {
                final HRSException error = new HRSException(-7001, "email address not found");
                exceptionVisualizer.showException(
                        getActivity(), HRSExceptionVisualizer.RequestArea.DEFAULT, error, this, "frgmt_alert");
                warningLogger.sendWarningWithoutDetail("Couldn't find email to reset password", "", Subsystem.SOAP);
            }
        }
    }

    public final void handleException(final HRSException hrsException) {
        exceptionVisualizer.showException(
                getActivity(), HRSExceptionVisualizer.RequestArea.DEFAULT, hrsException, this, "frgmt_alert");
    }

    @Override
    public void onPositiveButtonClick(final SimpleDialogFragment dialog) {
        // Both the dialog type and its tag must match. Any other positive click is handled only if
        // its tag is frgmt_ci_config.
        if (dialog instanceof SimpleEditDialogFragment && "frgmt_lost_password".equals(dialog.getTag())) {
            final SimpleEditDialogFragment form = ((SimpleEditDialogFragment) dialog);
            // An invalid email keeps the dialog open with an error message. A valid one shows
            // progress, sends the reset request and then closes the dialog.
            if (!EmailValidator.isValid(form.getInputText().toString())) {
                form.setErrorMessage(getString(R.string.Dialog_Error_InvalidEmailAddress_Message));
            } else {
                showProgressDialog();
                resultRouter.execute(resetRequestKey, new HRSMyHRSUserAccountPasswordResetRequest(form.getInputText().toString()));
                dialog.dismiss();
            }
        } else if ("frgmt_ci_config".equals(dialog.getTag())) {
            // This needs both a Listener host and a non-empty myhrsId. Otherwise it only logs
            // which of listener and profile were available, then returns.
            if (!(getListener() != null && !CommonUtils.isEmptyText(profile.getMyHrsId()))) {
                DebugLog.logError(logTag,
                        String.format("Ci config requested, but couldn't be handled. Listener is available: %s, profile is available: %s",
                                getListener() != null, profile.getProfile() != null));
                return;
            }
            getListener().onCiConfigReady(profile.getMyHrsId());
        }
    }

    @Override
    public void onNegativeButtonClick(SimpleDialogFragment dialog) {
        // Negative buttons, including OK on the generic login error dialog, only close the dialog.
        dialog.dismiss();
    }

    @Override public void onLoginResult(@Nullable MyHrsLoginAsyncTaskFragment.LoginResult loginResult) {
        // A null result counts as failure and gets the generic error dialog. A failed result
        // passes its own error, which may itself be null.
        if (loginResult != null && loginResult.success) {
            Toast.makeText(getActivity(), getString(R.string.MyHRS_LogIn_Success), Toast.LENGTH_LONG).show();
            onLoginSuccess();
        } else {
            //User Tracking
            tracker.trackEvent(TrackingConstants.Event.MYHRS_LOGIN_FAILED);

            if (loginResult != null) {
                showLoginError(loginResult.error);
            } else {
                showLoginError(null);
            }
        }
    }

    /**
     * Progress updates carry no data and are ignored.
     */
    @Override
    public void onProgress(Void... values) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is tracked on every resume, not only on first display.
        tracker.trackScreen("MyHRS Login Form", getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start appends one line to the debug report with the local time formatted as
        // yyyy-MM-dd HH:mm:ss.
        logger.addAdditionalInfo(logTag + " onStart at " + CalendarUtilsKt.formatCalendar(
                Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss") + "\n");
    }

}
