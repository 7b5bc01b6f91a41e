/*
 * Holds search inputs as a value object: dates, guest and room counts, nights, an optional price
 * cap and filter settings. Its equality and hash cover all nine fields.
 */
package unnamed;

import com.garnolor.android.common.components.filter.FilterSettings;

import java.util.Date;

public class SearchParams {
    public boolean enabled;
    public Date startDate;
    public Date endDate;
    public int adults;
    public int children;
    public int rooms;
    public int nights;
    public Integer maxPrice;
    public FilterSettings filterSettings;

    /**
     * Dates and filter settings are stored as passed, not copied, so changing those objects later
     * also changes equals and hashCode.
     */
    public SearchParams(boolean enabled, Date startDate, Date endDate, int adults, int children, int rooms, int nights, Integer maxPrice, FilterSettings filterSettings) {
        this.enabled = enabled;
        this.startDate = startDate;
        this.endDate = endDate;
        this.adults = adults;
        this.children = children;
        this.rooms = rooms;
        this.nights = nights;
        this.maxPrice = maxPrice;
        this.filterSettings = filterSettings;
    }

    public int getNights() {
        return nights;
    }

    public int getRooms() {
        return rooms;
    }

    public int getChildren() {
        return children;
    }

    public FilterSettings getFilterSettings() {
        return filterSettings;
    }

    /**
     * True when the search carries at least one active filter.
     */
    public boolean isFiltered() {
        // A null filterSettings counts as not filtered.
        return filterSettings != null && filterSettings.hasActiveFilters();
    }

    public Date getStartDate() {
        return startDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a SearchParams.
        if (o == null || getClass() != o.getClass()) return false;

        SearchParams that = (SearchParams) o;

        if (enabled != that.enabled) return false;
        if (adults != that.adults) return false;
        if (rooms != that.rooms) return false;
        if (nights != that.nights) return false;
        if (children != that.children) return false;
        // A nullable field matches when both sides are null, or when equals on this side returns
        // true.
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
        if (maxPrice != null ? !maxPrice.equals(that.maxPrice) : that.maxPrice != null) return false;
        return filterSettings != null ? filterSettings.equals(that.filterSettings) : that.filterSettings == null;

    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public int getAdults() {
        return adults;
    }

    public Date getEndDate() {
        return endDate;
    }

    @Override
    public int hashCode() {
        // Folds in every field that equals compares, one at a time, as result = 31 * result +
        // hash, wrapping on int overflow. For example, enabled false, null dates, adults 2 and
        // rooms 1 give 0, 0, 0, 2, then 63.
        int result = (enabled ? 1 : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + adults;
        result = 31 * result + rooms;
        result = 31 * result + nights;
        result = 31 * result + children;
        result = 31 * result + (maxPrice != null ? maxPrice.hashCode() : 0);
        result = 31 * result + (filterSettings != null ? filterSettings.hashCode() : 0);
        return result;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
