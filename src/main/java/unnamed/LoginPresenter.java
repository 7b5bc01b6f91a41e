/*
 * Validates the login form and hands the credentials to a LoginView. bindView looks up the fields
 * and routes button taps to submit. It must run before submit, which reads the fields without null
 * checks; the setters and release tolerate an unbound form. A LoginView set later is picked up on
 * the next submit.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.garnolor.android.R;

/**
 * The login form: checks the entered email and password and asks its view to log in with them.
 */
public class LoginPresenter {

    /**
     * The screen that performs the login.
     */
    public interface LoginView {
        void requestLogin(String email, String password);
    }

    public EditText emailView;
    public EditText passwordView;
    public View loginButton;
    public LoginView loginView;

    /**
     * Binds the form's fields and its login button under the given root.
     */
    public void bindView(View root) {
        emailView = (EditText) root.findViewById(R.id.myhrs_login_email);
        passwordView = (EditText) root.findViewById(R.id.myhrs_login_password);
        loginButton = root.findViewById(R.id.myhrs_login_button);
        loginButton.setOnClickListener(ClickListeners.wrap(v -> submit()));
    }

    public void setLoginView(LoginView loginView) {
        this.loginView = loginView;
    }

    public void setEmail(String email) {
        if (emailView != null) {
            emailView.setText(email);
        }
    }

    public void setPassword(String password) {
        if (passwordView != null) {
            passwordView.setText(password);
        }
    }

    /**
     * A valid email and a non-empty password go to the login view; otherwise the fields show
     * their errors.
     */
    public void submit() {
        String email = emailView.getText().toString().trim();
        String password = passwordView.getText().toString();
        boolean valid = true;
        // Both checks always run, so an invalid email and an empty password show their errors
        // together.
        if (!EmailValidator.isValid(email)) {
            emailView.setError(emailView.getContext().getString(R.string.Reservation_Error_Email));
            valid = false;
        }
        if (password.length() == 0) {
            passwordView.setError(passwordView.getContext().getString(R.string.Dialog_Error_PasswordInvalid));
            valid = false;
        }
        // Without a LoginView, valid input is dropped silently.
        if (valid && loginView != null) {
            loginView.requestLogin(email, password);
        }
    }

    /**
     * Resets the form when it leaves the screen: the password and the fields' errors are cleared.
     */
    public void release() {
        if (passwordView != null) {
            // The email text is kept; only the password text is wiped.
            passwordView.setText(null);
            passwordView.setError(null);
        }
        if (emailView != null) {
            emailView.setError(null);
        }
    }
}
