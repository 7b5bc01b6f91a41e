/*
 * Tests a string against the platform's e-mail address pattern.
 */
package unnamed;

import android.util.Patterns;

/**
 * Checks the form of an e-mail address with the platform's address pattern.
 */
public final class EmailValidator {

    private EmailValidator() {
    }

    public static boolean isValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
