/*
 * Orders guest ratings only by whether they are in the user's language, so sorting moves those to
 * the front.
 */
package unnamed;

import com.garnolor.android.common.model.ratings.HotelUserRating;

import java.util.Comparator;

/**
 * Puts the guest ratings written in the user's language (ISO 639 code) before the others.
 */
public class UserLanguageFirstComparator implements Comparator<HotelUserRating> {

    public final String userLanguage;

    public UserLanguageFirstComparator(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    @Override
    public int compare(HotelUserRating lhs, HotelUserRating rhs) {
        // Negating makes a match false, and false sorts before true. Two matches, or two
        // non-matches, compare as 0, so a stable sort keeps their order.
        return Boolean.compare(!isUserLanguage(lhs), !isUserLanguage(rhs));
    }

    public final boolean isUserLanguage(HotelUserRating rating) {
        // Case is ignored, so "DE" matches "de"; a rating with no language never matches.
        return rating.getLanguage() != null && rating.getLanguage().equalsIgnoreCase(userLanguage);
    }
}
