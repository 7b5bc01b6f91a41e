/*
 * Checks an email address by handing it to EmailValidator unchanged.
 */
package unnamed;

/**
 * Form checks of the profile screens.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    public static boolean isValidEmail(String email) {
        return EmailValidator.isValid(email);
    }
}
