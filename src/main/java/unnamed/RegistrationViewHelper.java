/*
 * Holds the registration form's views once attachView has looked them up, checks their input, and
 * turns it into an HRSMyHRSUserAccountSaveRequest. attachView must run before validate, the
 * getters and buildRequest, which all read the views directly. The submit button only calls the
 * Listener's submitRegistration, so validating and sending are left to the screen.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.garnolor.android.R;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSNewsletter;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSUserAccount;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSUserAccountSaveRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.myhrs.account.login.MyHrsLoginAsyncTaskFragment;

/**
 * The registration form: its fields, their checks, and the request that creates the new account.
 */
public class RegistrationViewHelper {

    /**
     * The registration screen: it sends the registration when the form is submitted, and hears
     * the login that follows a registration under its own names.
     */
    public interface Listener extends MyHrsLoginAsyncTaskFragment.LoginCallback {
        void submitRegistration();

        void onTaskStarted();

        void onLoginTaskResult(MyHrsLoginAsyncTaskFragment.LoginResult loginResult);

        @Override
        default void onLoginStarted() {
            onTaskStarted();
        }

        @Override
        default void onLoginResult(MyHrsLoginAsyncTaskFragment.LoginResult loginResult) {
            onLoginTaskResult(loginResult);
        }
    }

    public EditText firstNameView;
    public EditText lastNameView;
    public EditText emailView;
    public EditText passwordView;
    public CompoundButton newsletterView;
    /**
     * May be null, and the submit click then does nothing.
     */
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void attachView(View root) {
        firstNameView = (EditText) root.findViewById(R.id.edit_first_name);
        lastNameView = (EditText) root.findViewById(R.id.edit_last_name);
        emailView = (EditText) root.findViewById(R.id.registration_email);
        passwordView = (EditText) root.findViewById(R.id.registration_password);
        newsletterView = (CompoundButton) root.findViewById(R.id.category_OptIn);
        // The lambda reads listener at click time, so setListener may be called before or after
        // attachView.
        root.findViewById(R.id.registration_submit).setOnClickListener(ClickListeners.wrap(v -> {
            if (listener != null) {
                listener.submitRegistration();
            }
        }));
    }

    /**
     * Clears the password and the fields' errors when the form leaves the screen.
     */
    public void release() {
        // The null check on the password view stands for attachView having run; before that,
        // release does nothing.
        if (passwordView != null) {
            passwordView.setText(null);
            passwordView.setError(null);
            firstNameView.setError(null);
            lastNameView.setError(null);
            emailView.setError(null);
        }
    }

    /**
     * Every field is checked, so all errors show at once.
     */
    public boolean validate() {
        boolean valid = true;
        // The names and the email are trimmed by their getters, so a name made only of spaces
        // counts as empty.
        if (getFirstName().length() == 0) {
            firstNameView.setError(firstNameView.getContext().getString(R.string.General_Error_FirstName));
            valid = false;
        }
        if (getLastName().length() == 0) {
            lastNameView.setError(lastNameView.getContext().getString(R.string.General_Error_LastName));
            valid = false;
        }
        // The email format is left to EmailValidator, which is applied to the trimmed address.
        if (!EmailValidator.isValid(getEmail())) {
            emailView.setError(emailView.getContext().getString(R.string.Reservation_Error_Email));
            valid = false;
        }
        // The password is not trimmed, so a password of spaces passes; only length 0 fails this
        // check.
        if (getPassword().length() == 0) {
            passwordView.setError(passwordView.getContext().getString(R.string.Dialog_Error_PasswordInvalid));
            valid = false;
        }
        return valid;
    }

    public String getFirstName() {
        return firstNameView.getText().toString().trim();
    }

    public void setFirstName(String firstName) {
        firstNameView.setText(firstName);
    }

    public String getLastName() {
        return lastNameView.getText().toString().trim();
    }

    public void setLastName(String lastName) {
        lastNameView.setText(lastName);
    }

    public String getEmail() {
        return emailView.getText().toString().trim();
    }

    public void setEmail(String email) {
        emailView.setText(email);
    }

    public String getPassword() {
        // Returned exactly as typed, without trimming, unlike the other getters.
        return passwordView.getText().toString();
    }

    /**
     * "all" when the newsletter may be offered and is chosen, else "none".
     */
    public HRSMyHRSNewsletter getNewsletter(boolean newsletterOffered) {
        HRSMyHRSNewsletter newsletter = new HRSMyHRSNewsletter();
        // A null newsletter view, an unchecked box or newsletterOffered false all give "none".
        newsletter.setValue(newsletterOffered && newsletterView != null && newsletterView.isChecked() ? "all" : "none");
        return newsletter;
    }

    /**
     * The request that saves the new account, with the email as its login. A closed-shop
     * registration (regular false) names the company's CI main customer key.
     */
    public HRSRequest buildRequest(boolean newsletterOffered, boolean regular, String companyKey) {
        // Read once, so both email positions in the profile get the same trimmed value.
        String email = getEmail();
        // The arguments are positional. With regular true, the company key is null and the flag
        // near the end is false; with regular false, the key is passed and that flag is true.
        MyHrsProfile profile = new MyHrsProfile(email, null, null, regular ? null : companyKey, null, getFirstName(),
                getLastName(), null, null, null, null, null, null, null, null, null, null, null, null, email,
                getNewsletter(newsletterOffered).getValue(), null, null, null, null, null, null, null,
                !regular, 0, null, null, null, null, null, 3, null);
        // The password goes into the account next to the profile, not into the profile itself.
        return new HRSMyHRSUserAccountSaveRequest(new HRSMyHRSUserAccount(profile, getPassword()));
    }
}
