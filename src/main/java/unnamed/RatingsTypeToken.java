/*
 * Subclassing TypeToken captures the generic type ArrayList<RatingsSummary>, which Gson needs
 * because a plain class literal loses its type argument.
 */
package unnamed;

import com.garnolor.android.common.model.ratings.RatingsSummary;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type of a list of rating summaries, to read one back from JSON. The owner is the screen
 * that reads it.
 */
public class RatingsTypeToken extends TypeToken<ArrayList<RatingsSummary>> {

    public final Object owner;

    public RatingsTypeToken(Object owner) {
        this.owner = owner;
    }
}
