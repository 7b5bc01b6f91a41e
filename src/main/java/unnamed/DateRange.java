/*
 * Mutable holder for a start and an end date with no validation. The no-argument constructor
 * leaves both null, and nothing checks that start precedes end.
 */
package unnamed;

import java.util.Date;

public class DateRange
{
    public Date endDate;
    public Date startDate;
    
    public DateRange() {
    }
    
    public DateRange(final Date startDate, final Date endDate) {
        // The Date references are stored as given, so a caller mutating them later changes this
        // range.
        this.startDate = startDate;
        this.endDate = endDate;
    }
    
    public Date getEndDate() {
        return this.endDate;
    }
    
    public Date getStartDate() {
        return this.startDate;
    }
    
    public void setEndDate(final Date endDate) {
        this.endDate = endDate;
    }
    
    public void setStartDate(final Date startDate) {
        this.startDate = startDate;
    }
}
