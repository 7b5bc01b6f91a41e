package unnamed;

/**
 * Hears which loyalty program of the list was tapped.
 */
public interface LoyaltyProgramsListListener {
    void onLoyaltyProgramClicked(String programType, int position);
}
