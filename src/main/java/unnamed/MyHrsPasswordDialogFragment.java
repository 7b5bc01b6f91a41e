/*
 * Asks for the My HRS password again and either retries the login or logs the user out. onAttach
 * injects the collaborators and builds loginTask with handleLoginResult as its callback, so both
 * must exist before a button is clicked. The positive button submits the typed password. The
 * negative button logs out and dismisses the dialog. A successful login and a logout each end in a
 * local "reloginIntentFilter" broadcast carrying the dialog's tag and an isLogout flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.garnolor.android.common.R;
import com.garnolor.android.common.components.dialogs.SimpleEditDialogFragment;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

import kotlin.Unit;

public class MyHrsPasswordDialogFragment extends SimpleEditDialogFragment {

	public static final String TAG = "Iqb";

	public UseCaseExecutor.Builder loginTaskFactory;

	public MyHrsAccountManager userProfile;

	public PasswordUpdater credentials;

	public UseCaseExecutor loginTask;

	public MyHrsPasswordDialogFragment() {
	}

	public static void showIfAbsent(String tag, FragmentManager fragmentManager, Context context) {
		// Skipping creation when a fragment with this tag is present keeps repeated calls from
		// stacking duplicate dialogs.
		if (fragmentManager.findFragmentByTag(tag) == null) {
			MyHrsPasswordDialogFragment fragment = newInstance(context);
			fragment.show(fragmentManager, tag);
		}
	}

	public static MyHrsPasswordDialogFragment newInstance(Context context) {
		MyHrsPasswordDialogFragment fragment = new MyHrsPasswordDialogFragment();

		Bundle arguments = new Bundle();
		arguments.putString("arg_title", context.getString(R.string.Incorrect_My_HRS_data_fragment_title));
		arguments.putString("arg_pos_button_text", context.getString(R.string.MyHrs_Login_Button_Text));
		arguments.putString("arg_neg_button_text", context.getString(R.string.Incorrect_My_HRS_data_fragment_negative_button));

		arguments.putString("hint", context.getString(R.string.MyHRS_Password));
		arguments.putInt("input_constraints", 1);
		// These arguments are read by SimpleEditDialogFragment. Here they ask it to disable the
		// positive button while the input is empty.
		arguments.putBoolean("disable_pos_button_on_empty", true);

		fragment.setArguments(arguments);

		return fragment;
	}

	@Override
	public boolean onNegativeClick() {
		logout();
		dismiss();
		return true;
	}

	public final void logout() {
		userProfile.logout();
		broadcastLogout();
	}

	@Override
	public boolean onPositiveClick() {
		submitLogin();
		return true;
	}

	public final void submitLogin() {
		if (isPasswordEntered()) {
			// The typed password goes to the executor with the credentials use case, and the
			// outcome arrives in handleLoginResult. Empty input shows the invalid-password message
			// instead.
			loginTask.execute(credentials, getInputText().toString());
		} else {
			setErrorMessage(getString(R.string.Reservation_MyHRS_Password_Invalid));
		}
	}

	public boolean isPasswordEntered()
	{
		return !CommonUtils.isEmptyText(getInputText().toString());
	}

	public final void broadcastLoginSuccess() {
		sendReloginBroadcast(false);
	}

	public final void broadcastLogout() {
		sendReloginBroadcast(true);
	}

	/**
	 * Receivers use the tag to tell which dialog sent the broadcast, and isLogout to tell a logout
	 * (true) from a successful login (false).
	 */
	public final void sendReloginBroadcast(boolean isLogout) {
		Intent intent = new Intent("reloginIntentFilter");
		intent.putExtra("tag", getTag());
		intent.putExtra("isLogout", isLogout);
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	@Override
	public void onAttach(Context context) {
		FragmentInjector2.inject(this, ((ApplicationComponentHolder.Provider) null).getComponent());
		super.onAttach(context);

		// The use case and its result handler must be registered before build, or the built
		// executor would not route results to handleLoginResult.
		loginTaskFactory.addUseCase(credentials, this::handleLoginResult);
		loginTask = loginTaskFactory.build(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Not cancelable, so back or an outside tap cannot close it. The user must log in or log
		// out.
		setCancelable(false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (view != null) {
			final TextView messageView = view.findViewById(R.id.message);
			// The message names the stored user name, so the user can see which account needs the
			// password.
			messageView.setText(getString(R.string.Incorrect_My_HRS_data_fragment_message, userProfile.getUserName()));
			messageView.setVisibility(View.VISIBLE);
		}
	}

	public final void handleLoginResult(ResultPairHandler<Unit, HRSException> pairHandler) {
		// On success the dialog shows a toast, broadcasts with isLogout false and dismisses
		// itself.
		pairHandler.handleResult(success -> {
					Toast.makeText(getActivity(), R.string.MyHRS_LogIn_Success, Toast.LENGTH_SHORT).show();
					broadcastLoginSuccess();
					dismiss();
				},
				error -> {
					// Error code -7000 shows the invalid-password text. A null code or any other
					// code shows the generic error. In both cases the dialog stays open for
					// another try.
					if (error.getCode() != null && error.getCode().intValue() == -7000) {
						setErrorMessage(getString(R.string.Reservation_MyHRS_Password_Invalid));
					} else {
						setErrorMessage(getString(R.string.edit_profile_error_unknown_error));
					}
				});
	}
}
