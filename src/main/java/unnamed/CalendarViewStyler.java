/*
 * Declares setters for a calendar view's header, separator and selection options and the text
 * appearances of its arrival, departure and selected-nights labels.
 */
package unnamed;

public interface CalendarViewStyler {

	void setHeaderVisible(boolean visible);

	void setDepartureEnabled(boolean enabled);

	void setSelectionEnabled(boolean enabled);

	void setArrivalTextAppearance(int res);

	void setDepartureTextAppearance(int res);

	void setHeaderBackgroundColor(int color);

	void setSelectedNightsTextAppearance(int res);

	void setSeperatorBackgroundColor(int color);
}
