/*
 * Copies a search's dates, stay length, guest counts, rooms, price limit and filter key into
 * numbered custom dimensions of a tracking event. Each slot gets a reference string naming its own
 * number and a value built from the SearchParams given at construction. The writer holds no other
 * state and can be reused for many events.
 */
package unnamed;

/**
 * A class responsible for writing custom dimensions into tracking event.
 */
public final class CustomDimensionsWriter {

    /**
     * Search parameters read on every writeDimensions call; a null here fails at the first date
     * lookup.
     */
    public final SearchParams metrics;

    /**
     * A builder class for {@link CustomDimensionsWriter}
     */
    public static class Builder {

        public CustomDimensionsWriter build(SearchParams params) {
            return new CustomDimensionsWriter(params);
        }
    }

    public CustomDimensionsWriter(SearchParams metrics) {
        this.metrics = metrics;
    }

    /**
     * Writes all known custom dimensions to the tracking event.
     *
     * @param event where the custom dimensions should be written to,
     */
    public void writeDimensions(TrackingEvent event) {
        event.setDimensionReference(3, "D=c3");
        event.setDimensionValue(3, SearchParamUtils.formatDate(metrics.getStartDate()));
        event.setDimensionReference(4, "D=c4");
        event.setDimensionValue(4, SearchParamUtils.formatDate(metrics.getEndDate()));
        // Stay length between the start and end dates, reused for slots 5 and 7.
        int daysBetween = HotelUtils.daysBetween(metrics.getStartDate(), metrics.getEndDate());
        event.setDimensionReference(5, "D=c5");
        event.setDimensionValue(5, String.valueOf(daysBetween));
        event.setDimensionReference(6, "D=c6");
        // Slot 6 uses the one-argument day count from the start date, not the stay length above.
        event.setDimensionValue(6, String.valueOf(SearchParamUtils.daysBetween(metrics.getStartDate())));
        event.setDimensionReference(7, "D=c7");
        // With 2 adults, 1 child and a 3-day stay the value is (2 + 1) * 3 = 9.
        event.setDimensionValue(7, "" + ((metrics.getAdults() + metrics.getChildren()) * daysBetween));
        event.setDimensionReference(8, "D=c8");
        // With numeric counts, adults + 2 * children + nights is added up before the first string
        // join: 2 adults, 1 child and 3 nights give 7:4:3.
        event
            .setDimensionValue(8, metrics.getAdults()
                      + metrics.getChildren() * 2
                      + metrics.getNights()
                      + ":"
                      + (metrics.getAdults() + metrics.getChildren() * 2)
                      + ":"
                      + metrics.getNights());
        event.setDimensionReference(13, "D=c13");
        // Same left-to-right rule: 2 adults, 1 child and 1 room give 4:3:1.
        event.setDimensionValue(13, metrics.getAdults() + metrics.getChildren() + metrics.getRooms()
                + ":" + (metrics.getAdults() + metrics.getRooms())
                + ":" + metrics.getChildren());
        // Children count twice here, as in slot 8.
        int searchKeyGuestsInAges = metrics.getChildren() * 2 + metrics.getAdults();
        String searchKeyFilters = "";
        String searchKeyMaxPrice = "";

        event.setDimensionReference(54, "D=c54");

        // Missing filter settings or max price leave empty text, so the d: and s: parts still
        // appear with nothing after them.
        if (metrics.getFilterSettings() != null) {
            searchKeyFilters = String.valueOf(metrics.getFilterSettings().getKey());
        }
        if (metrics.getMaxPrice() != null) {
            searchKeyMaxPrice = metrics.getMaxPrice().toString();
        }

        // With the figures above and no price or filter the value is ga:4;gc:3;rs:3;rd:1;d:;s:.
        event.setDimensionValue(54,
                "ga:" + searchKeyGuestsInAges + ";gc:"
                        + metrics.getNights() + ";rs:" + (metrics.getAdults() + metrics.getRooms())
                        + ";rd:" + metrics.getChildren() + ";d:" + searchKeyMaxPrice + ";s:" + searchKeyFilters);
    }
}
