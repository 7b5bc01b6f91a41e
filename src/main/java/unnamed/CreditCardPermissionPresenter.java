/*
 * After each named message, the dialog reads the new value through the getters. Each setter that
 * changes what is shown must therefore store its field before it sends the message.
 */
package unnamed;

/**
 * State of the password dialog that unlocks the stored credit card: the typed password, whether
 * the confirm button is enabled and the error text shown at the field. Each change is announced
 * to the dialog by its property name.
 */
public class CreditCardPermissionPresenter {
    public final StringCallback view;
    public String password = "";
    public boolean positiveButtonEnabled;
    public int inputErrorTextRes;

    public CreditCardPermissionPresenter(StringCallback view) {
        this.view = view;
    }

    public String getPassword() {
        return password;
    }

    public void setInput(String input) {
        // Stores the text without sending a message, so the button state does not follow typing
        // unless setPositiveButtonEnabled is also called.
        this.password = input;
    }

    public boolean isPositiveButtonEnabled() {
        return positiveButtonEnabled;
    }

    public void setPositiveButtonEnabled(boolean enabled) {
        this.positiveButtonEnabled = enabled;
        // Sent after the field is set, so the dialog reads the new value when it handles the
        // message.
        view.onMessage("property.positive.button.state");
    }

    public int getInputErrorTextRes() {
        return inputErrorTextRes;
    }

    /**
     * Shows the error text with this resource id at the password field (the dialog calls it for a
     * password that doesn't match).
     */
    public void setInputMaxLength(int errorTextRes) {
        // The value stays until it is replaced; nothing in this class clears it when the password
        // changes.
        this.inputErrorTextRes = errorTextRes;
        view.onMessage("property.input.error.text");
    }
}
