/*
 * Copies the orderer's full name into the card form's holder field whenever either name field
 * changes; both callbacks do the same thing.
 */
package unnamed;

/**
 * Lets the card holder of the booking mask's card section follow the orderer's name while the
 * user types it.
 */
public class ProfileFieldListener implements BookingOrdererForm.ProfileChangeListener {
    public final BookingCreditCardForm form;

    public ProfileFieldListener(BookingCreditCardForm form) {
        this.form = form;
    }

    @Override
    public void onFirstFieldChanged(String firstName, String lastName) {
        form.setCardHolder(fullName(firstName, lastName));
    }

    @Override
    public void onSecondFieldChanged(String firstName, String lastName) {
        form.setCardHolder(fullName(firstName, lastName));
    }

    public static String fullName(String firstName, String lastName) {
        // Null parts count as empty, and the outer trim drops the space left by an empty part:
        // null and " Doe " give "Doe".
        return (StringUtils.emptyIfNull(firstName).trim() + " " + StringUtils.emptyIfNull(lastName).trim()).trim();
    }
}
