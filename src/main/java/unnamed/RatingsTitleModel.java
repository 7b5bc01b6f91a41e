/*
 * Value holder whose three fields are final and set only by the constructor. The getters return
 * the objects as given, so whoever holds the Calendar can still change it.
 */
package unnamed;

import java.util.Calendar;

/**
 * What the line on a rating tells: the day, a description and the category of the guests.
 */
public class RatingsTitleModel {

    public final Calendar date;
    public final String description;
    public final String rating;

    public RatingsTitleModel(Calendar date, String description, String rating) {
        this.date = date;
        this.description = description;
        this.rating = rating;
    }

    public Calendar getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The category of the guests (business, private, ...).
     */
    public String getRating() {
        return rating;
    }
}
