/*
 * Shows a placeholder screen for users who are not logged in and sends them to the login activity.
 * A caller builds the fragment arguments with createArguments, and onCreate reads the four
 * resource ids back under the same keys into the presentation model, plus a fixed login button
 * label. onViewCreated then binds the view so that model property changes reach it. openLogin and
 * openRegistration start the same login activity with request code 42 and the subclass's
 * getLoginOrigin; registration also sets a flag to show only the registration form.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.home.nonloggedinstate.BasicNonLoggedInFragmentPresentationModel;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;

/**
 * Base Fragment class for fragments, which are displayed when the user didn't log in yet.
 */
public abstract class BaseNonLoggedInFragment<P extends BasicNonLoggedInFragmentPresentationModel>
        extends PresentationModelFragment<P> implements ScreenListener {

    /**
     * The keys written here must match the ones onCreate reads; a key that is left out reads back
     * as 0 there.
     */
    public static Bundle createArguments(int iconRes, int titleRes, int descRes, int registrationButtonRes) {
        Bundle bundle = new Bundle();
        bundle.putInt("icon_res", iconRes);
        bundle.putInt("title_res", titleRes);
        bundle.putInt("desc_res", descRes);
        bundle.putInt("registration_button_res", registrationButtonRes);
        return bundle;
    }

    /**
     * Subclasses supply the value sent as the loginHrsOrigin extra by both openLogin and
     * openRegistration.
     */
    public abstract String getLoginOrigin();

    public void openLogin() {
        Intent intent = new Intent(getActivity(), MyHrsLoginActivity.class);
        intent.putExtra("loginHrsOrigin", getLoginOrigin());
        // Request code 42 is shared with openRegistration, so a result handler cannot tell the two
        // flows apart by code alone.
        HotelUtils.startActivityForResult(getActivity(), intent, 42);
    }

    public void openRegistration() {
        Intent intent = new Intent(getActivity(), MyHrsLoginActivity.class);
        intent.putExtra("showRegistrationOnly", true);
        intent.putExtra("loginHrsOrigin", getLoginOrigin());
        HotelUtils.startActivityForResult(getActivity(), intent, 42);
    }

    @Override
    public void bindView(View view, ViewBindings.BindingRegistry registry) {
        super.bindView(view, registry);
        // The registry becomes the model's listener before refreshDirty runs, so pending property
        // values reach the freshly bound views.
        presentationModel.setOnPropertyChangedListener(registry);
        registry.refreshDirty();
    }

    @Override
    public void onScreenStarted() {
        // Starting the screen opens login, while onScreenStopped opens registration.
        openLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments built by createArguments; if no arguments were set, getArguments()
        // returns null and these calls throw.
        presentationModel.setIconRes(getArguments().getInt("icon_res"));
        presentationModel.setTitleRes(getArguments().getInt("title_res"));
        presentationModel.setDescRes(getArguments().getInt("desc_res"));
        presentationModel.setRegButtonRes(getArguments().getInt("registration_button_res"));
        presentationModel.setRegButtonRes(getArguments().getInt("registration_button_res"));
        // Unlike the other labels, the login button text is fixed here and not taken from the
        // arguments.
        presentationModel.setLoginButtonRes(R.string.non_logged_in_state_login_button);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view gets its own fresh registry.
        bindView(view, new ViewBindings.BindingRegistry());
    }

    @Override
    public void onScreenStopped() {
        openRegistration();
    }
}
