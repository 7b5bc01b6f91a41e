/*
 * Lets a stored reservation profile, chosen by the "profileId" argument, be edited, saved, updated
 * or deleted. An EditProfilePresentationModel holds the decisions, while this fragment acts as its
 * view. onCreate restores or creates the model and wires this fragment into it, then starts loader
 * 1. onLoadFinished initializes the model once and gives the profile to the validator holder. The
 * model calls back into view methods that show or dismiss dialogs found by tag, start worker
 * fragments found by tag, or finish the activity. It also posts property names to onMessage, which
 * toggles the progress dialog and the delete menu item. Worker and field callbacks pass codes
 * through mapFieldCode before they reach the model.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

import com.andreaszeiser.jalousie.LinearLayoutJalousie;
import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.dialogs.SimpleProgressDialogFragment;
import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.common.myhrs.relogin.ReloginBroadcastReceiver;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.util.TouchScrollView;
import com.garnolor.android.myhrs.myprofiles.EditProfilePresentationModel;

/**
 * Fragment to edit the values of a Profile such as default payment method or orderer details.
 */

public class ProfileEditFragment extends BaseFragment2 implements EditProfilePresentationModel.EditProfileView,
        StringCallback,
        LoaderManager.LoaderCallbacks<MyHrsReservationProfile>,
        SaveProfileWorker.Callbacks,
        TaskFragment.TaskCallbacks,
        UpdateProfileWorker.Callbacks,
        SimpleDialogFragment.ButtonClickListener, Logger3 {

    /**
     * Set from a non-null loader result or from saved state, and written back out in
     * onSaveInstanceState. It stays null when the loader found no profile.
     */
    public MyHrsReservationProfile reservationProfile;

    /**
     * Saved as a Serializable, so its state survives recreation. onCreate rebinds its view,
     * presenter and listener every time.
     */
    public EditProfilePresentationModel presentationModel;

    /**
     * Created in onCreate and registered only between onResume and onPause.
     */
    public ReloginBroadcastReceiver reloginReceiver;

    private static final String PROGRESS_DLG_FRAGMENT = "progress_dlg_fragment";

    private static final String ERROR_DLG_FRAGMENT = "error_dlg_fragment";

    /**
     * Built anew in onViewCreated; holds the save-button binding and receives every message that
     * onMessage gets.
     */
    public ViewBindings.BindingRegistry scrollHelper;

    private static final String CNFRM_CANCEL_DLG_FRAGMENT = "cnfrm_cancel_dlg_fragment";

    private static final String CNFRM_DELETE_DLG_FRAGMENT = "cnfrm_delete_dlg_fragment";

    /**
     * Holds the edited profile. hasChanges decides whether going home asks for confirmation, and
     * getProfileCopy supplies the profile that is handed to the save and update workers.
     */
    public ReservationProfileHolder validator;
    /**
     * Root view stored in onViewCreated; showNoConnection searches it for the first field showing
     * an error.
     */
    public ViewGroup container;
    public CountrySelectionHelper navigator;
    /**
     * Passed to ProfileLoader, which looks the profile up by id through it.
     */
    public ReservationProfileStore profileMapper;
    /**
     * Application context taken in onCreate; showErrorDialog reads its close-button label from it.
     */
    public Context appContext;
    public CountryCodeHelper tracker;

    public static ViewGroup getContainer(ProfileEditFragment fragment) {
        return fragment.container;
    }

    @Override
    public void showFieldError(String tag, String message) {
        showErrorDialog(tag, message);
    }

    /**
     * Notifies the model first, then tracks the edited event with no extra bundle.
     */
    @Override
    public void onTemplateEdited() {
        presentationModel.onCancelDelete();
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.BOOKING_TEMPLATE_EDITED, (Bundle) null);
    }

    /**
     * Answers with the holder's hasChanges result.
     */
    @Override
    public boolean isLoggedIn() {
        return validator.hasChanges();
    }

    /**
     * The message is ignored: the host activity gets result code 7 and is finished.
     */
    @Override
    public void debug(String message) {
        getActivity().setResult(7);
        getActivity().finish();
    }

    /**
     * Closes the cancel-confirmation dialog if it is showing, and does nothing otherwise.
     */
    @Override
    public void openHelp() {
        final SimpleDialogFragment fragment =
                (SimpleDialogFragment) getFragmentManager().findFragmentByTag(
                        CNFRM_CANCEL_DLG_FRAGMENT);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * Injection runs before super.onAttach and so ahead of onCreate, which already dereferences
     * validator when restoring state.
     */
    @Override
    public void onAttach(Context context) {
        injectDependencies();
        super.onAttach(context);
    }

    /**
     * Notifies the model via cancelDelete, then tracks the added event with no extra bundle.
     */
    @Override
    public void onTemplateAdded() {
        presentationModel.cancelDelete();
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.BOOKING_TEMPLATE_ADDED, (Bundle) null);
    }

    /**
     * Update fields with valid profile data.
     */
    @Override
    public void onLoadFinished(final Loader<MyHrsReservationProfile> loader,
                               final MyHrsReservationProfile profile) {
        // Only the first delivery to an uninitialized model is applied. A model that is already
        // initialized, for example one restored in onCreate, returns here untouched.
        if (presentationModel.isInitialized()) {
            return;
        }
        if (profile != null) {
            reservationProfile = profile;
            presentationModel.setProfileId(profile.getProfileId());
        } else {
            // A missing profile is reported to the model as id -1, the same value Builder uses
            // when no id was set.
            presentationModel.setProfileId(-1);
        }
        presentationModel.initialize();
        // This runs after initialize and also when the profile is null, so the holder always
        // receives the loader's result.
        validator.setProfile(profile);
    }

    @Override
    public void onError() {
        presentationModel.hideProgress();
    }

    /**
     * Found by tag, so a dialog that the fragment manager re-created is also dismissed; if none is
     * showing, this is a no-op.
     */
    public final void dismissProgressDialog() {
        final SimpleProgressDialogFragment fragment =
                (SimpleProgressDialogFragment) getFragmentManager().findFragmentByTag(PROGRESS_DLG_FRAGMENT);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * Starts the delete worker with the given key.
     */
    @Override
    public void startDelete(int key) {
        // The worker must already be added under the "deleteWorker" tag; without it, the request
        // is dropped without any signal.
        final TaskFragment fragment = (TaskFragment) getFragmentManager().findFragmentByTag(
                "deleteWorker");
        if (fragment != null) {
            fragment.startTask(key);
        }
    }

    /**
     * Lets the model react through onUpdateRetry, then tracks the deleted event.
     */
    @Override
    public void onEmpty() {
        presentationModel.onUpdateRetry();
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.BOOKING_TEMPLATE_DELETED, (Bundle) null);
    }

    public void showCancelDialog() {
        final FragmentManager fm = getFragmentManager();
        SimpleDialogFragment fragment =
                (SimpleDialogFragment) fm.findFragmentByTag(CNFRM_CANCEL_DLG_FRAGMENT);
        // The tag check keeps repeated home presses from stacking a second confirmation dialog.
        if (fragment == null) {
            SimpleDialogFragment.Builder builder = (SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(getString(R.string.edit_profile_cancel_edit_title))
                    .setMessage((CharSequence) getString(R.string.edit_profile_cancel_edit_message))
                    .setPositiveButtonText(getString(R.string.edit_profile_cancel_edit_button_close))
                    .setNegativeButtonText(
                            getString(R.string.edit_profile_cancel_edit_button_cancel))
                    .enableWrapContent();
            fragment = builder.build();
            // Targets this fragment, which implements SimpleDialogFragment.ButtonClickListener;
            // onPositiveButtonClick and onNegativeButtonClick tell this dialog apart by its tag.
            fragment.setTargetFragment(this, 0);
            fragment.show(fm, CNFRM_CANCEL_DLG_FRAGMENT);
        }
    }

    @Override
    public void showErrorMessage(final String error) {
        // Clears the model's progress flag before the password dialog is shown.
        presentationModel.setShowingProgress(false);
        MyHrsPasswordDialogFragment.showIfAbsent(error, getFragmentManager(), getActivity());
    }

    /**
     * Shows the progress dialog unless it is already showing.
     */
    public final void showProgressDialog() {
        FragmentManager fm = getFragmentManager();
        SimpleProgressDialogFragment fragment =
                (SimpleProgressDialogFragment) fm.findFragmentByTag(PROGRESS_DLG_FRAGMENT);
        if (fragment == null) {
            new SimpleProgressDialogFragment.Builder()
                    .setLoadingMessage(getString(R.string.MyHRS_Account_Edit_Save_Button_Processing_Text))
                    .enableWrapContent()
                    .build()
                    .show(fm, PROGRESS_DLG_FRAGMENT);
        }
    }

    /**
     * Returns true only when unsaved changes made it show the cancel dialog, so
     * onOptionsItemSelected consumes the home press. With no changes it returns false and default
     * navigation proceeds.
     */
    public boolean onHomeBack() {
        if (validator.hasChanges()) {
            showCancelDialog();
            return true;
        }
        return false;
    }

    /**
     * Register the relogin receiver.
     */
    @Override
    public void onResume() {
        super.onResume();
        SimpleProgressDialogFragment fragment =
                (SimpleProgressDialogFragment) getFragmentManager().findFragmentByTag(PROGRESS_DLG_FRAGMENT);
        // Re-syncs the model's progress flag with whether a progress dialog survived in the
        // fragment manager, for example after recreation.
        presentationModel.setShowingProgress(fragment != null);
        reloginReceiver.register(this);
    }

    /**
     * We unregister our relogin receiver in onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        reloginReceiver.unregister();
    }

    @Override
    public void selectProfile(final int profileId) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // The host activity must implement ErrorListener, or this cast throws
            // ClassCastException. While detached, the id is not forwarded.
            ProfileEditFragment.ErrorListener errorListener = (ProfileEditFragment.ErrorListener) activity;
            errorListener.onProfileError(profileId);
        }
    }

    @Override
    public void onLoadStarted() {
        // do nothing yet
    }

    /**
     * Save model and reservationProfile.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads both values back under these same keys.
        outState.putSerializable("savedModel", presentationModel);
        outState.putSerializable("myHrsReservationProfile", reservationProfile);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is bound to the activity here, but it only listens once onResume registers
        // it.
        reloginReceiver = new ReloginBroadcastReceiver(getActivity());
        FragmentActivity activity = getActivity();
        appContext = activity.getApplicationContext();
        // On recreation, the saved model and profile replace the fresh state, and the holder gets
        // the restored profile before the loader reports anything.
        if (savedInstanceState != null) {
            presentationModel = (EditProfilePresentationModel) savedInstanceState.getSerializable("savedModel");
            reservationProfile = (MyHrsReservationProfile) savedInstanceState.getSerializable("myHrsReservationProfile");
            validator.setProfile(reservationProfile);
        }
        // Also covers a bundle that lacked the model key, which makes getSerializable return null.
        if (presentationModel == null) {
            presentationModel = new EditProfilePresentationModel();
        }
        // Rebound on every creation, including after restore, so the model calls back into this
        // instance rather than an earlier one.
        presentationModel.setView(this);
        presentationModel.setPresenter(new Presenter(requireActivity()));
        presentationModel.setPropertyListener(this);
        // Id 1 is the only id onCreateLoader serves. After a configuration change, initLoader
        // reconnects to the existing loader, whose redelivered result onLoadFinished then ignores
        // once the model is initialized.
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public Loader<MyHrsReservationProfile> onCreateLoader(int i, Bundle args) {
        if (i == 1) {
            // The id comes from the arguments that Builder writes, and it is -1 when setProfileId
            // was never called.
            int profileId = getArguments().getInt("profileId");
            return new ProfileLoader(getContext(), profileId, profileMapper);
        }
        return null;
    }

    /**
     * Loads a profile on a background loader by fixed id from the given store. findById may return
     * null, which onLoadFinished maps to profile id -1.
     */
    public static class ProfileLoader extends BackgroundLoader<MyHrsReservationProfile> {
        public final int profileId;
        public final ReservationProfileStore profileSource;

        public ProfileLoader(Context context, int profileId, ReservationProfileStore profileSource) {
            super(context);
            this.profileId = profileId;
            this.profileSource = profileSource;
        }

        @Override
        public MyHrsReservationProfile loadData() {
            return profileSource.findById(profileId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.my_profile_edit_fragment, container, false);
    }

    /**
     * The tag picks the dialog: the cancel dialog's positive button calls onLoginRequired, and the
     * delete dialog's calls onDeleteClicked. Other dialogs, such as the error dialog, are ignored.
     */
    @Override
    public void onPositiveButtonClick(SimpleDialogFragment dialog) {
        if (CNFRM_CANCEL_DLG_FRAGMENT.equals(dialog.getTag())) {
            presentationModel.onLoginRequired();
        } else if (CNFRM_DELETE_DLG_FRAGMENT.equals(dialog.getTag())) {
            presentationModel.onDeleteClicked();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item id 1 in group 0 is the delete action. onOptionsItemSelected matches on id 1, and
        // onPrepareOptionsMenu toggles group 0.
        MenuItem menuItem = menu.add(0, 1, 1, R.string.edit_profile_delete_option);
        menuItem.setIcon(R.drawable.icon_ab_trash);
        menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * The worker's field code is translated by mapFieldCode before the model sees it; for example,
     * 5 reaches handleCreateError as 3.
     */
    @Override
    public void onFieldChanged(final int field) {
        int clientField = mapFieldCode(field);
        presentationModel.handleCreateError(clientField);
    }

    /**
     * Replays the action named by the tag: the save tag calls onSaveClicked and the delete tag
     * calls onDeleteClicked. Other tags are ignored.
     */
    @Override
    public void error(final String action) {
        if ("reloginSaveActionTag".equals(action)) {
            presentationModel.onSaveClicked();
        } else if ("reloginDeleteActionTag".equals(action)) {
            presentationModel.onDeleteClicked();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout root must be a ViewGroup for this cast; showNoConnection later searches it.
        this.container = (ViewGroup) view;
        // One listener instance is shared by the credit card, orderer and confirmation sections.
        JalousieModeListener listener =
                new JalousieModeListener(this);
        ((LinearLayoutJalousie) view.findViewById(R.id.jalousie_credit_card)).addJalousieListener(listener);
        ((LinearLayoutJalousie) view.findViewById(R.id.jalousie_orderer)).addJalousieListener(listener);
        ((LinearLayoutJalousie) view.findViewById(R.id.jalousie_confirmation)).addJalousieListener(listener);
        scrollHelper = new ViewBindings.BindingRegistry();
        // The method reference captures the model instance present now, the one onCreate restored
        // or created, so a later reassignment would not reach the button.
        ViewBindings.bindNamedClickCallback(view.findViewById(R.id.save_button), "saveButton", presentationModel::onSaveClicked, scrollHelper);
        ViewUtils.setScrollTouchListener((TouchScrollView) view.findViewById(R.id.scroll_container));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1 is the delete item added in onCreateOptionsMenu; it goes to the model's
        // requestRelogin. Home is consumed only when onHomeBack showed the cancel dialog;
        // otherwise the superclass handles the item.
        if (item.getItemId() == 1) {
            presentationModel.requestRelogin();
            return true;
        } else if (item.getItemId() == android.R.id.home && onHomeBack()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Negative buttons follow the same tag routing as onPositiveButtonClick: onHelpRequested for
     * the cancel dialog and onRegisterRequested for the delete dialog.
     */
    @Override
    public void onNegativeButtonClick(SimpleDialogFragment dialog) {
        if (CNFRM_CANCEL_DLG_FRAGMENT.equals(dialog.getTag())) {
            presentationModel.onHelpRequested();
        } else if (CNFRM_DELETE_DLG_FRAGMENT.equals(dialog.getTag())) {
            presentationModel.onRegisterRequested();
        }
    }

    @Override
    public void onLoaderReset(Loader<MyHrsReservationProfile> loader) {
        // do nothing yet
    }

    @Override
    public void startUpdate(final int key) {
        // The profile copy is taken before the worker lookup and is discarded when no fragment is
        // tagged "updateWorker".
        MyHrsReservationProfile profile = validator.getProfileCopy();
        final UpdateProfileWorker fragment = (UpdateProfileWorker) getFragmentManager().findFragmentByTag(
                "updateWorker");
        if (fragment != null) {
            fragment.update(key, profile);
        }
    }

    /**
     * The key is translated by mapFieldCode before handleDeleteError; for example, 6 becomes 1.
     */
    @Override
    public void onSuccess(final int key) {
        int clientField = mapFieldCode(key);
        presentationModel.handleDeleteError(clientField);
    }

    @Override
    public void finishScreen() {
        // Closes the delete-confirmation dialog if it is showing.
        SimpleDialogFragment fragment =
                (SimpleDialogFragment) getFragmentManager().findFragmentByTag(
                        CNFRM_DELETE_DLG_FRAGMENT);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (presentationModel != null) {
            // Group 0 holds only the delete item, so it is visible just while the model reports
            // isDeleteable. onMessage invalidates the menu when "deleteable" changes.
            menu.setGroupVisible(0, presentationModel.isDeleteable());
        }
    }


    /**
     * Reacts to property changes of the presentation model.
     */
    @Override
    public void onMessage(String message) {
        // Message strings are property names. "showingProgress" shows or dismisses the progress
        // dialog to match the model's flag.
        if ("showingProgress".equals(message)) {
            if (presentationModel.isShowingProgress()) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        } else if ("deleteable".equals(message)) {
            getActivity().invalidateOptionsMenu();
        }
        // Every message, including the two handled above, also reaches the registry that holds the
        // save-button binding.
        scrollHelper.onMessage(message);
    }

    /**
     * Codes 2 and 4 swap, as do 3 and 5. Code 6 becomes 1, and 7 through 10 pass unchanged. Any
     * other value, including 1, falls to 6; for example, 4 maps to 2 and 11 maps to 6.
     */
    public final int mapFieldCode(final int field) {
        switch (field) {
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 1;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            default:
                return 6;
        }
    }

    /**
     * Finishes the activity without setting a result code, unlike debug, which sets 7.
     */
    @Override
    public void showLoginRequired() {
        getActivity().finish();
    }

    /**
     * The activity the Fragment is attached to has to implement this interface,
     * to be notified by the Fragment that something went wrong.
     */
    public interface ErrorListener {

        /**
         * Called with the error code forwarded by the fragment.
         */
        void onProfileError(int fieldId);
    }

    /**
     * Builder class for this {@link ProfileEditFragment}.
     */
    public static class Builder {

        /**
         * Stays -1 unless setProfileId is called; build stores it under the "profileId" argument.
         */
        public int profileId = -1;

        public ProfileEditFragment.Builder setProfileId(int profileId) {
            this.profileId = profileId;
            return this;
        }

        public ProfileEditFragment build() {
            ProfileEditFragment instance = new ProfileEditFragment();
            Bundle args = new Bundle();
            args.putInt("profileId", profileId);
            instance.setArguments(args);
            return instance;
        }

    }

    /**
     * Focuses the first view with an error, expanding its collapsed jalousie first.
     */
    @Override
    public void showNoConnection() {
        // A one-element array serves as an out parameter, so the recursive search can report the
        // jalousie it passed besides returning the error view.
        View[] outJalousie = new View[1];
        View firstError = findFirstErrorView(container, outJalousie);
        if (firstError == null) {
            return;
        }
        if (outJalousie[0] != null) {
            LinearLayoutJalousie jalousie = (LinearLayoutJalousie) outJalousie[0];
            // Only a collapsed section is expanded, and only then is a listener added to focus the
            // field after expansion.
            if (jalousie.isCollapsed()) {
                jalousie.expand();
                jalousie.addJalousieListener(new FocusOnExpandListener(this, jalousie, firstError));
            }
        }
        // Focus is also requested immediately, whether or not an expansion was started.
        firstError.requestFocus();
    }

    /**
     * Recursively searches the view hierarchy for the first TextView having an error set.
     * Jalousies passed on the way are stored in {@code jalousie[0]}.
     */
    public final View findFirstErrorView(final View view, final View[] jalousie) {
        // A view that is not a ViewGroup yields null; TextViews are examined only as children,
        // never as the starting view.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        if (view instanceof LinearLayoutJalousie) {
            jalousie[0] = view;
        }
        ViewGroup group = (ViewGroup) view;
        final int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                // TextUtils.isEmpty treats both a null error and an empty one as no error; a
                // TextView child is never searched further.
                if (!TextUtils.isEmpty(((TextView) child).getError())) {
                    return child;
                }
            } else if (child instanceof ViewGroup) {
                View firstError = findFirstErrorView(child, jalousie);
                if (firstError != null) {
                    return firstError;
                }
            }
        }
        // didn't find an error so far, so step back one level and look at the next child view of that level
        return null;
    }

    @Override
    public void showLoginScreen() {
        final FragmentManager fm = getFragmentManager();
        SimpleDialogFragment fragment =
                (SimpleDialogFragment) fm.findFragmentByTag(CNFRM_DELETE_DLG_FRAGMENT);
        // The tag check shows at most one delete-confirmation dialog. It is targeted at this
        // fragment, so its buttons reach the tag routing in the click handlers.
        if (fragment == null) {
            SimpleDialogFragment.Builder builder = (SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(getString(R.string.edit_profile_delete_confirmation_title))
                    .setMessage((CharSequence) getString(R.string.edit_profile_delete_confirmation_message))
                    .setPositiveButtonText(getString(R.string.edit_profile_delete_confirmation_button_delete))
                    .setNegativeButtonText(
                            getString(R.string.edit_profile_delete_confirmation_button_cancel))
                    .enableWrapContent();
            fragment = builder.build();
            fragment.setTargetFragment(this, 0);
            fragment.show(fm, CNFRM_DELETE_DLG_FRAGMENT);
        }
    }

    public final void showErrorDialog(String title, String message) {
        FragmentManager fm = getFragmentManager();
        SimpleDialogFragment fragment = (SimpleDialogFragment) fm.findFragmentByTag(ERROR_DLG_FRAGMENT);
        // While an error dialog is showing, a second call is dropped along with its title and
        // message.
        if (fragment == null) {
            ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(title)
                    .setMessage((CharSequence) message)
                    .setPositiveButtonText(appContext.getString(R.string.Dialog_Button_Close)))
                    .build()
                    .show(fm, ERROR_DLG_FRAGMENT);
        }
    }

    @Override
    public void onFieldError(int field) {
        // The worker's field code is mapped with mapFieldCode, then passed to handleUpdateError.
        presentationModel.handleUpdateError(mapFieldCode(field));
    }

    @Override
    public void onSaveRetry() {
        // On a save retry, the model's progress is dismissed.
        presentationModel.dismissProgress();
    }

    @Override
    public boolean isConnected() {
        // Answers with the holder's allObserversReady result.
        return validator.allObserversReady();
    }

    @Override
    public void onProfileInitialized() {
        // Once the profile is initialized, the model's progress indicator is hidden.
        presentationModel.hideProgressIndicator();
    }

    @Override
    public void startCreate() {
        // The profile copy is taken first; if no fragment is tagged "saveWorker", it is dropped.
        MyHrsReservationProfile profile = validator.getProfileCopy();
        SaveProfileWorker fragment = (SaveProfileWorker) getFragmentManager().findFragmentByTag(
                "saveWorker");
        if (fragment != null) {
            fragment.save(profile);
        }
    }
}
