/*
 * Holds the name a profile was loaded with and the name currently typed; validate compares them.
 */
package unnamed;

/**
 * Follows the name of the booking profile being edited. A stored profile that gets a new name is
 * saved anew under that name, and its stored card number (kept masked only) can't come along, so
 * the payment section then asks for the card number again.
 */
public class ProfileNameChecker {

    /**
     * The name the profile was loaded with; null for a new profile.
     */
    public String oldProfileName;
    public String profileName;

    public String getOldProfileName() {
        return oldProfileName;
    }

    public void setOldProfileName(String oldProfileName) {
        this.oldProfileName = oldProfileName;
    }

    /**
     * Takes the name as the user has typed it now.
     */
    public void checkProfileName(String profileName) {
        // Only stores the name; the comparison happens in validate.
        this.profileName = profileName;
    }

    /**
     * True when a stored profile has been renamed.
     */
    public boolean validate() {
        // False for a new profile or before any name is typed. equals is case sensitive, so "Work"
        // changed to "work" counts as a rename.
        return oldProfileName != null && profileName != null && !oldProfileName.equals(profileName);
    }
}
