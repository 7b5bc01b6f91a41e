/*
 * Drives a registration screen: the view helper validates input and builds a request, the use-case
 * executor sends it, and handleResult routes success to an automatic login and failure to error
 * display and tracking. The login runs in a task fragment that onCreate finds or adds under a
 * fixed tag and targets back at this fragment, which then hears the outcome in onLoginTaskResult.
 * One progress dialog, found by tag, is shown before sending and dismissed once a result or login
 * outcome arrives. Dependencies are injected in onAttach before the executor is built, and the
 * helper is attached in onViewCreated before arguments prefill it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.dialogs.SimpleProgressDialogFragment;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSNewsletter;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSMyHRSBusinessAccountCreationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSMyHRSUserAccountSaveResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.myhrs.account.login.MyHrsLoginAsyncTaskFragment;
import com.garnolor.android.myhrs.account.register.MyHrsRegistrationPresentationModel;

import java.util.Calendar;

public class RegistrationFragment extends PresentationModelFragment<MyHrsRegistrationPresentationModel>
    implements MyHrsLoginAsyncTaskFragment.LoginCallback,
    StringCallback,
    RegistrationViewHelper.Listener {

  /**
   * Key under which this fragment is registered with FragmentTracker while it is resumed.
   */
  public static final String TAG = "xLb";

  /**
   * Identifies the registration request: onAttach registers handleResult for this key and
   * submitRegistration passes it to execute.
   */
  public WebserviceRequestExecutor requestKey;
  public UseCaseExecutor.UseCaseExecutorBuilder requestBuilderFactory;
  public UseCaseExecutor requestSender;

  public RegistrationViewHelper registrationHelper;
  public HRSExceptionVisualizer exceptionVisualizer;
  public DebugInfoReport debugInfoReport;
  public TrackingManager trackingHelper;
  public GtmWarningReporter warningReporter;
  public MyHrsAccountManager profileManager;
  public BookingTrackingHelper profileStore;

  public ViewBindings.BindingRegistry bindingRegistry;
  public MyHrsLoginAsyncTaskFragment loginFragment;

  public static RegistrationFragment newInstance() {
    return new RegistrationFragment();
  }

  /**
   * The dialog is looked up by tag rather than held in a field; when none is showing, nothing
   * happens.
   */
  public final void dismissProgressDialog() {
    SimpleDialogFragment dt =
        (SimpleProgressDialogFragment) getFragmentManager().findFragmentByTag(
            "myhrs.registration.dialog.fragment.tag");

    if (dt != null) {
      dt.dismiss();
    }
  }

  /**
   * Dismisses the dialog first, then finishes the host activity with RESULT_OK; when the fragment
   * is detached only the dismissal happens.
   */
  public final void finishWithSuccess() {
    dismissProgressDialog();
    if (getActivity() != null) {
      getActivity().setResult(Activity.RESULT_OK);
      getActivity().finish();
    }
  }

  public final void showProgressDialog() {
    SimpleProgressDialogFragment progressDialogFragment =
        (SimpleProgressDialogFragment) getFragmentManager()
            .findFragmentByTag("myhrs.registration.dialog.fragment.tag");

    // The tag lookup keeps repeated calls, such as submit followed by onTaskStarted, from stacking
    // a second dialog.
    if (progressDialogFragment == null) {
      new SimpleProgressDialogFragment.Builder().setLoadingMessage(
          getString(R.string.ModalActivityIndicator_Loading)).enableWrapContent().build().show(
          getFragmentManager(), "myhrs.registration.dialog.fragment.tag");
    }
  }

  public final void trackRegistrationFailure() {
    HRSMyHRSNewsletter newsletterInfo = registrationHelper.getNewsletter(true);
    // True only when a newsletter object exists and its value is not "none" in any letter case; a
    // value of "NONE" gives false.
    boolean hasNewsLetterInfo = (newsletterInfo != null)
        && !"none".equalsIgnoreCase(newsletterInfo.getValue());
    Bundle extra = new Bundle();
    extra.putBoolean("hasNewsLetter", hasNewsLetterInfo);
    trackingHelper.trackEvent(TrackingConstants.Event.MYHRS_REGISTRATION_FAILED, extra);
  }

  /**
   * Nothing is sent when validation fails or no network is available, and in the latter case no
   * dialog appears either; the mode flag is true for every user mode other than 0.
   */
  @Override public void submitRegistration() {
    if (registrationHelper.validate()) {
      boolean mode = presentationModel.getUserMode() != 0;

      HRSRequest request = registrationHelper.buildRequest(presentationModel.isNewsletterEnabled(), mode,
          presentationModel.getClosedShopCompanyKey());
      if (NetworkUtils.isNetworkAvailable(getActivity())) { //Check if the network is available
        showProgressDialog();
        requestSender.execute(requestKey, request);
      }
    }
  }

  @Override public void onTaskStarted() {
    showProgressDialog();
  }

  /**
   * Each argument is applied only when non-empty, so absent extras leave the helper's fields as
   * they are; the company name is set only together with a non-empty company key. The model is
   * reset to the regular flow whether or not arguments exist.
   */
  public final void prefillFromArguments(MyHrsRegistrationPresentationModel presentationModel) {
    Bundle arguments = getArguments();
    if (arguments != null) {
      String companyKey = arguments.getString("extra.login.closedshop.companykey");
      String companyName = arguments.getString("extra.login.closedshop.companyname");
      if (!TextUtils.isEmpty(companyKey)) {
        this.presentationModel.setClosedShopCompany(companyKey, companyName);
      }
      String firstName = arguments.getString("extraUserFirstName");
      if (!TextUtils.isEmpty(firstName)) {
        this.registrationHelper.setFirstName(firstName);
      }
      String lastName = arguments.getString("extraUserLastName");
      if (!TextUtils.isEmpty(lastName)) {
        this.registrationHelper.setLastName(lastName);
      }

      String email = arguments.getString("extraUserEmail");
      if (!TextUtils.isEmpty(email)) {
        this.registrationHelper.setEmail(email);
      }
    }
    presentationModel.resetToRegularFlow();
  }

  /**
   * Fills only the booking orderer's name and e-mail in the settings that are still empty, so
   * values already stored are kept.
   */
  public final void cacheRegistrationData(String name, String lastName, String email) {
    AppSettings instance = AppSettings.getInstance();
    if (TextUtils.isEmpty(instance.lastBookingOrdererFirstName)) {
      instance.lastBookingOrdererFirstName = name;
    }
    if (TextUtils.isEmpty(instance.lastBookingOrdererLastName)) {
      instance.lastBookingOrdererLastName = lastName;
    }
    if (TextUtils.isEmpty(instance.lastBookingOrdererEmail)) {
      instance.lastBookingOrdererEmail = email;
    }
  }

  /**
   * Skipped when detached; otherwise stores the string "true" under the in-registration login flag
   * in session preferences before starting the login with the registered credentials.
   */
  public final void loginAfterRegistration(String username, String password) {
    if (getActivity() == null) {
      return;
    }
    SessionPreferences.putString("isMyHrsLoginDuringRegistration",
        Boolean.valueOf(true).toString());
    loginFragment.login(username, password, false);
  }

  /**
   * Dependencies are injected before super.onAttach, and the executor is built only afterwards
   * because it needs requestBuilderFactory and requestKey; results for requestKey go to
   * handleResult.
   */
  @Override public void onAttach(Context context) {
    injectDependencies();
    super.onAttach(context);

    UseCaseExecutor.UseCaseExecutorBuilder factory = requestBuilderFactory;
    factory.addResultCallback(requestKey, this::handleResult);
    requestSender = factory.build(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // An existing login task fragment is searched for in the activity's fragment manager and
    // reused if found; either way it is targeted at this instance so the login result reaches the
    // current fragment.
    FragmentManager fragmentManager = getFragmentManager();

    //noinspection ConstantConditions
    loginFragment =
        (MyHrsLoginAsyncTaskFragment) getActivity().getSupportFragmentManager()
            .findFragmentByTag("myhrs.login.asynctask.loginfragment.tag");

    // With none found, a login fragment without a view is created and added under the same tag.
    if (loginFragment == null) {
      loginFragment = MyHrsLoginAsyncTaskFragment.newInstance(null);
      loginFragment.setTargetFragment(this, 0);

      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(loginFragment, "myhrs.login.asynctask.loginfragment.tag");
      fragmentTransaction.commit();
    } else {
      loginFragment.setTargetFragment(this, 0);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // A fresh binding registry is made for each created view and handed to the presentation model.
    bindingRegistry = new ViewBindings.BindingRegistry();
    bindView(view, bindingRegistry);
    presentationModel.setBindingRegistry(bindingRegistry);
    return view;
  }

  /**
   * Unregistering here pairs with the registration in onResume, so the fragment is tracked only
   * while resumed.
   */
  @Override public void onPause() {
    super.onPause();
    FragmentTracker.unregister(TAG);
  }

  @Override public void onResume() {
    super.onResume();
    FragmentTracker.register(TAG, this);
  }

  @Override public void onStart() {
    super.onStart();
    debugInfoReport.append(
        RegistrationFragment.class.getSimpleName() + " onStart at " + CalendarUtilsKt.formatCalendar(
            Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss") + "\n");
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The helper is attached and given its listener before prefillFromArguments writes names and
    // e-mail into it; refreshDirty runs after the prefill.
    registrationHelper.attachView(view);
    registrationHelper.setListener(this);
    prefillFromArguments(presentationModel);
    bindingRegistry.refreshDirty();
  }

  public void releaseRegistrationHelper() {
    if (registrationHelper != null) {
      registrationHelper.release();
    }
  }

  @Override public MyHrsRegistrationPresentationModel createPresentationModel() {
    return new MyHrsRegistrationPresentationModel();
  }

  /**
   * The dialog is dismissed before either branch; an error is shown and tracked as a registration
   * failure, a response goes to handleResponse.
   */
  public final void handleResult(
      ResultBase<HRSResponse, HRSException> resultPair) {
    dismissProgressDialog();

    resultPair.handle(this::handleResponse, exception -> {
      handleError(exception);
      trackRegistrationFailure();
    });
  }

  /**
   * Only the two account-creation response types trigger the login and the caching, with the
   * e-mail as username; any other response type does nothing.
   */
  public final void handleResponse(HRSResponse response) {
    if (response instanceof HRSMyHRSUserAccountSaveResponse
        || response instanceof HRSMyHRSBusinessAccountCreationResponse) {
      loginAfterRegistration(
          registrationHelper.getEmail(),
          registrationHelper.getPassword());
      cacheRegistrationData(
          registrationHelper.getFirstName(),
          registrationHelper.getLastName(),
          registrationHelper.getEmail()
      );
    }
  }

  /**
   * Code 8002 is additionally logged and sent as a SOAP-subsystem warning; every error, that one
   * included, is then shown for the login request area under the "frgmt_alert" tag.
   */
  public final void handleError(HRSException exception) {
    if (exception.getCode() != null
        && exception.getCode() == 8002) {
      String warningMessage = "Travelbook registration failed. Obsolete registration type wanted "
          + "(SME Advanced). Exception code: " + exception.getCode();

      DebugLog.logErrorWithThrowable("MyHrsRegistrationFragment",
          warningMessage, exception);

      warningReporter.sendWarning("MyHrsRegistrationFragment",
          warningMessage, String.valueOf(exception.getCode()), Subsystem.SOAP);
    }

    exceptionVisualizer.showException(getActivity(),
        HRSExceptionVisualizer.RequestArea.MY_HRS_LOGIN,
        exception, this, "frgmt_alert");
  }

  /**
   * A null user id leaves out myHrsUserId; the SME status key is put only after putLoginStatus has
   * been called, and only when the status is non-null.
   */
  public final void onProfileLoaded(MyHrsProfile profile) {
    Bundle extra = new Bundle();
    extra.putString("myHrsEmail", profile.getEmail());
    extra.putInt("myHrsAccountType", profile.getAccountType());
    Integer userId = profile.getUserId();
    if (userId != null) {
      extra.putInt("myHrsUserId", userId);
    }
    profileStore.putLoginStatus(extra, getContext());

    MyHrsProfile.SmeStatus smeStatus = profile.getSmeStatus();
    if (smeStatus != null) {
      extra.putString("myHrsAccountSmeStatus", smeStatus.name());
    }

    SessionPreferences.updateLoginState(getContext(), false);
    trackingHelper.trackEvent(TrackingConstants.Event.MYHRS_REGISTRATION_SUCCEED, extra);
  }

  /**
   * Profile tracking runs whenever a profile is present, even after a failed login; the success
   * toast and finishing need a non-null successful result and an attached activity.
   */
  @Override public void onLoginTaskResult(MyHrsLoginAsyncTaskFragment.LoginResult loginResult) {
    dismissProgressDialog();
    MyHrsProfile profile = profileManager.getProfile();

    if (profile != null) {
      onProfileLoaded(profile);
    }

    if (loginResult != null
        && loginResult.success
        && getActivity() != null) {
      Toast.makeText(getActivity(), R.string.MyHRS_Register_Success, Toast.LENGTH_LONG).show();
      finishWithSuccess();
    }
  }

  /**
   * Messages arriving before onCreateView has created the registry are dropped.
   */
  @Override public void onMessage(String status) {
    if (bindingRegistry != null) {
      bindingRegistry.onMessage(status);
    }
  }

  @Override public void onProgress(Void... values) {
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_myhrs_registration;
  }
}
