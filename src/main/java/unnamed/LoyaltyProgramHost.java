/*
 * Callback contract from the loyalty section to its host screen, covering change notices and the
 * visibility of the login prompt.
 */
package unnamed;

/**
 * The screen that holds the loyalty section of the booking mask: told when the chosen program or
 * card changed, and asked to show or hide its login prompt for collecting points.
 */
public interface LoyaltyProgramHost {
    void onLoyaltyProgramChanged();

    void setLoginPromptVisible(boolean visible);
}
