/*
 * Holds the state of the profile editing screen, namely the progress flag, whether delete is
 * offered, and the profile id, and turns user actions and status codes into calls on an
 * EditProfileView. Save checks login first and then connectivity, turns progress on, and asks the
 * view to create when profileId is -1 or to update otherwise. The error handlers map status codes
 * to messages loaded through the Presenter, except code 9, which passes a relogin tag to the view.
 * Property changes are reported by name to the StringCallback; view, listener and presenter are
 * transient and must be set again after deserialization.
 */
package com.garnolor.android.myhrs.myprofiles;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.Presenter;
import unnamed.StringCallback;

public class EditProfilePresentationModel extends PresentationModel
{

    public interface EditProfileView
    {
        void startCreate();

        void startUpdate(int profileId);

        void startDelete(int profileId);

        void showLoginScreen();

        void finishScreen();

        boolean isConnected();

        void showFieldError(String string, String string2);

        void showErrorMessage(String string);

        void selectProfile(int profileId);

        void showNoConnection();

        void showLoginRequired();

        boolean isLoggedIn();

        void openHelp();

    }

    public transient EditProfileView view;

    public transient StringCallback propertyListener;

    public static final long serialVersionUID = 23747239742L;

    /**
     * Set by initialize from profileId and announced as "deleteable".
     */
    public boolean deleteable;

    public boolean initialized;

    public boolean showingProgress;

    public int profileId;

    public transient Presenter presenter;

    public void setView(EditProfileView view)
    {
        this.view = view;
    }

    public boolean isDeleteable()
    {
        return deleteable;
    }

    /**
     * Shows the no-connection message as a side effect whenever it returns false.
     */
    public boolean isValidForSave()
    {
        boolean visible = view.isConnected();
        if (!visible)
        {
            view.showNoConnection();
        }
        return visible;
    }

    public int getProfileId()
    {
        return profileId;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    /**
     * Code 9 leaves progress on and hands the save relogin tag to the view; every other code turns
     * progress off and shows a message under the update title.
     */
    public void handleUpdateError(int status)
    {
        switch (status)
        {
            case 9:
                view.showErrorMessage("reloginSaveActionTag");
                break;
            default:
                setShowingProgress(false);
                showErrorDialog(status,
                                presenter
                                    .getString(R.string.edit_profile_error_update_title));
        }
    }

    public void setShowingProgress(boolean showingProgress)
    {
        this.showingProgress = showingProgress;
        notifyPropertyChanged("showingProgress");
    }

    public boolean isShowingProgress()
    {
        return showingProgress;
    }

    /**
     * A negative id means a new profile, so delete is offered only for existing ones: id 5 gives
     * true, and -1 gives false.
     */
    public void initialize()
    {
        initialized = true;
        setDeleteable(profileId >= 0);
    }

    public void requestRelogin()
    {
        view.showLoginScreen();
    }

    public void onLoginRequired()
    {
        view.showLoginRequired();
    }

    /**
     * Login is checked before connectivity, so a logged-out user offline sees only the login
     * prompt, and progress turns on only after both checks pass.
     */
    public void onSaveClicked()
    {
        if (!view.isLoggedIn())
        {
            view.showLoginRequired();
            return;
        }
        if (!isValidForSave())
        {
            return;
        }
        setShowingProgress(true);
        if (getProfileId() == -1)
        {
            view.startCreate();
        }
        else
        {
            view.startUpdate(getProfileId());
        }
    }

    public void onRegisterRequested()
    {
        view.finishScreen();
    }

    /**
     * Turns progress off and asks the view to select -1; it has the same effect as cancelDelete.
     */
    public void onCancelDelete()
    {
        setShowingProgress(false);
        view.selectProfile(-1);
    }

    public void setPresenter(Presenter presenter)
    {
        this.presenter = presenter;
    }

    public void setDeleteable(boolean deleteable)
    {
        this.deleteable = deleteable;
        notifyPropertyChanged("deleteable");
    }

    public void onHelpRequested()
    {
        view.openHelp();
    }

    /**
     * With no listener set, changes are dropped silently.
     */
    public final void notifyPropertyChanged(String prop)
    {
        if (propertyListener != null)
        {
            propertyListener.onMessage(prop);
        }
    }

    public void handleCreateError(int status)
    {
        switch (status)
        {
            case 9:
                view.showErrorMessage("reloginSaveActionTag");
                break;
            default:
                setShowingProgress(false);
                showErrorDialog(status,
                                presenter
                                    .getString(R.string.edit_profile_error_create_title));
        }
    }

    public void handleDeleteError(int status)
    {
        switch (status)
        {
            case 9:
                view.showErrorMessage("reloginDeleteActionTag");
                break;
            default:
                setShowingProgress(false);
                showErrorDialog(status,
                                presenter
                                    .getString(R.string.edit_profile_error_delete_title));
        }
    }

    public void setProfileId(int profileId)
    {
        this.profileId = profileId;
        notifyPropertyChanged("profileId");
    }

    public void setPropertyListener(StringCallback callback)
    {
        this.propertyListener = callback;
    }

    public void cancelDelete()
    {
        setShowingProgress(false);
        view.selectProfile(-1);
    }

    /**
     * Codes 1 to 5, 7, 8 and 10 each pick their own message resource; any other code, including 6
     * and 9, falls through to the unknown-error message.
     */
    public void showErrorDialog(int status, String title)
    {
        switch (status)
        {
            case 3:
                view.showFieldError(title, presenter
                    .getString(R.string.edit_profile_error_orderer_data_invalid));
                break;
            case 2:
                view.showFieldError(title, presenter
                    .getString(R.string.edit_profile_error_credit_card_data_invalid));
                break;
            case 8:
                view.showFieldError(title, presenter.getString(
                    R.string.Reservation_Profile_Update_Not_Possible_With_Credit_Card_Error_Message));
                break;
            case 1:
                view.showFieldError(title, presenter
                    .getString(R.string.edit_profile_error_profile_name_invalid));
                break;
            case 4:
                view.showFieldError(title, presenter
                    .getString(R.string.edit_profile_error_already_exists));
                break;
            case 5:
                view.showFieldError(title, presenter
                    .getString(R.string.edit_profile_error_not_exists));
                break;
            case 10:
                view.showFieldError(title, presenter
                    .getString(R.string.Dialog_Error_InvalidEmailAddress_Message));
                break;
            case 7:
                view.showFieldError(title, presenter
                    .getString(R.string.Dialog_Error_Network_NoConnection));
                break;
            default:
                view.showFieldError(title, presenter
                    .getString(R.string.edit_profile_error_unknown_error));
        }
    }

    public void dismissProgress()
    {
        setShowingProgress(false);
    }

    public void hideProgress()
    {
        setShowingProgress(false);
    }

    public void hideProgressIndicator()
    {
        setShowingProgress(false);
    }

    public void onDeleteClicked()
    {
        startDelete();
    }

    /**
     * Progress turns on before the view call, so it shows while the deletion runs;
     * handleDeleteError or one of the hide methods turns it off again.
     */
    public final void startDelete()
    {
        setShowingProgress(true);
        view.startDelete(getProfileId());
    }

    /**
     * Turns progress off and selects the current profile id again.
     */
    public void onUpdateRetry()
    {
        setShowingProgress(false);
        view.selectProfile(getProfileId());
    }

}
