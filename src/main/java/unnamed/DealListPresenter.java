/*
 * Backs a deal list screen whose adapter shows one header row ahead of the deals. setDeals wraps
 * the incoming list in a ListDataSource and flips four visibility flags, announcing each change by
 * name through the optional StringCallback. The per-row getters read from that source, most of
 * them shifting the adapter position down by one first. User actions and refresh requests go out
 * through DealCallback, and TextFormatter turns days, hours, yes/no and the header into display
 * text. Row getters need setDeals to have run, since only the count methods tolerate a missing
 * source.
 */
package unnamed;

import com.garnolor.android.common.model.Deal;

import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DealListPresenter {
    /**
     * The four flags start with only the list shown; each setter below stores its flag and then
     * sends the field's name to the listener.
     */
    public boolean listVisible = true;
    public boolean emptyViewVisible = false;
    public boolean progressViewVisible = false;
    public boolean errorViewVisible = false;
    /**
     * Receives property names such as "listVisible" and the markers "data" and
     * "handleOpenDetailOnResult"; may stay null.
     */
    public StringCallback listener;
    /**
     * Filled lazily by getMonthName from the default locale and then reused, so a later locale
     * change is not picked up.
     */
    public String[] monthNames;
    public final DateComparator dateComparator = new DateComparator();
    public final DealCallback callback;
    public final TextFormatter formatter;
    /**
     * Null until setDeals is first called.
     */
    public DataSource dataSource;

    public DealListPresenter(DealCallback listener, TextFormatter formatter) {
        this.callback = listener;
        this.formatter = formatter;
    }

    public final void notifyListener(String eventName) {
        if (this.listener != null) {
            this.listener.onMessage(eventName);
        }
    }

    /**
     * Looks the deal up by hotel id rather than by position; when no deal matches, the callback
     * receives null along with the id. Needs a non-null list from setDeals, since the lookup
     * iterates it.
     */
    public void openDealDetail(String hotelId) {
        Deal deal = dataSource.findDeal(hotelId);
        this.callback.onDealSelectedById(deal, hotelId);
    }

    public int getDealIdAt(int position) {
        return this.dataSource.getId(toIndex(position));
    }

    public int getItemCount() {
        // Adds one for the header row, so an empty or null deal list still reports 1 once setDeals
        // has run, and 0 only before it.
        return dataSource == null ? 0 : dataSource.getCount() + 1;
    }

    /**
     * The description is always fetched, but the address replaces it whenever the formatter
     * reports it is showing details.
     */
    public String getDealText(int position) {
        String description = dataSource.getDescription(toIndex(position));
        return this.formatter.isShowingDetails() ? this.dataSource.getAddress(toIndex(position)) : description;
    }

    /**
     * This getter and several below (getDealKey, getScore, getDiscountValue, getDealDistance,
     * getRawName, isActiveRaw, getRawDealId, getPriceValue) pass position straight through, so
     * callers must give a zero-based list index, not an adapter position.
     */
    public String getDealSubtitle(int position) {
        return this.dataSource.getSubtitle(position);
    }

    public String getDealCode(int position) {
        return this.dataSource.getCode(toIndex(position));
    }

    /**
     * Joins the month names of the period begin and end; a null date contributes an empty string,
     * so a deal with both missing yields " - ".
     */
    public String getDateRangeText(int position) {
        return this.getMonthName(this.dataSource.getDeal(toIndex(position)).getPeriodBegin()) + " - " + this.getMonthName(this.dataSource.getDeal(toIndex(position)).getPeriodEnd());
    }

    public String getDurationText(int position) {
        return this.formatter.formatDate(this.dataSource.getDays(toIndex(position)));
    }

    public String getDealKey(int position) {
        return this.dataSource.getDeal(position).getHotelId();
    }

    public String getDealNameAt(int position) {
        return this.dataSource.getName(toIndex(position));
    }

    /**
     * The source's getRating returns the deal's price; splitPrice's two parts are rejoined with
     * the default locale's decimal separator and followed by the currency, so parts "12" and "50"
     * with a comma separator and currency "EUR" give "12,50 EUR".
     */
    public String getPriceLabel(int position) {
        String[] priceParts = PriceUtils.splitPrice(this.dataSource.getRating(toIndex(position)));
        return priceParts[0] + new DecimalFormatSymbols().getDecimalSeparator() + priceParts[1] + " " + this.dataSource.getSubtitle(toIndex(position));
    }

    public double getScore(int position) {
        return this.dataSource.getRating(position);
    }

    /**
     * Same layout as getPriceLabel, but built from the deal's original price, which getDistance
     * returns.
     */
    public String getDiscountLabel(int position) {
        String[] priceParts = PriceUtils.splitPrice(this.dataSource.getDistance(toIndex(position)));
        return priceParts[0] + new DecimalFormatSymbols().getDecimalSeparator() + priceParts[1] + " " + this.dataSource.getSubtitle(toIndex(position));
    }

    public double getDiscountValue(int position) {
        return this.dataSource.getDistance(position);
    }

    public String getBookingLabel(int position) {
        return isActive(position) ? this.formatter.formatYesNo(true) : this.formatter.formatYesNo(false);
    }

    public double getDealDistance(int position) {
        return this.dataSource.getDeal(position).getRating();
    }

    public String getRawName(int position) {
        return this.dataSource.getName(position);
    }

    /**
     * True only when the deal is not expired and the comparator reports the current moment and the
     * start date as equal; how fine that match is depends on DateComparator.
     */
    public boolean isStartToday(int position) {
        Calendar currentTime = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(this.dataSource.getStartDate(toIndex(position)));
        return !this.dataSource.isDealExpired(toIndex(position)) && this.dateComparator.compare(currentTime, startCalendar) == 0;
    }

    public final boolean isActive(int position) {
        return this.dataSource.isPending(toIndex(position));
    }

    public boolean isActiveRaw(int position) {
        return this.dataSource.isPending(position);
    }

    public boolean isExpired(int position) {
        return this.dataSource.isDealExpired(toIndex(position));
    }

    /**
     * Mirrors isStartToday against the end date.
     */
    public boolean isEndingToday(int position) {
        Calendar currentTime = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(this.dataSource.getEndDate(toIndex(position)));
        return !this.dataSource.isDealExpired(toIndex(position)) && this.dateComparator.compare(currentTime, endCalendar) == 0;
    }

    /**
     * The callback gets the shifted index, so position 3 reports the deal at list index 2.
     */
    public void onItemClick(int position) {
        this.callback.onDealSelectedAt(this.dataSource.getDeal(toIndex(position)), toIndex(position));
    }

    public void onDetailClick(int position) {
        this.callback.onDealSelected(this.dataSource.getDeal(toIndex(position)));
    }

    /**
     * Measures the time left until the next local midnight and reports whole hours while at least
     * one remains, then whole minutes: at 22:30 the gap of 1 h 30 min gives formatHours(1), at
     * 23:20 it gives formatMinutes(40). Both counts are truncated, not rounded.
     */
    public String getTimeRemaining() {
        Calendar startCal = Calendar.getInstance();
        long diff = this.getNextDayStart(startCal).getTimeInMillis() - startCal.getTimeInMillis();
        int remainingHours = (int) TimeUnit.MILLISECONDS.toHours(diff);
        if (remainingHours > 0) {
            return this.formatter.formatHours(remainingHours);
        }
        int remainingMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
        return this.formatter.formatMinutes(remainingMinutes);
    }

    public boolean isEmptyViewVisible() {
        return emptyViewVisible;
    }

    public boolean isErrorViewVisible() {
        return errorViewVisible;
    }

    /**
     * Hides every other view before showing progress and only then asks the callback to refresh,
     * so the listener sees the four flag events first.
     */
    public void showProgress() {
        setEmptyViewVisible(false);
        setErrorViewVisible(false);
        setListVisible(false);
        setProgressViewVisible(true);
        this.callback.onRefreshRequested();
    }

    /**
     * A null list still becomes a ListDataSource whose count is 0, and "data" is sent before any
     * flag changes. Null shows the error view, an empty list the empty view, and anything else the
     * list followed by the "handleOpenDetailOnResult" event.
     */
    public void setDeals(List<Deal> deals) {
        this.dataSource = new ListDataSource(deals);
        this.notifyListener("data");
        if (deals == null) {
            setProgressViewVisible(false);
            setEmptyViewVisible(false);
            setErrorViewVisible(true);
            setListVisible(false);
        } else if (deals.size() == 0) {
            setProgressViewVisible(false);
            setEmptyViewVisible(true);
            setErrorViewVisible(false);
            setListVisible(false);
        } else {
            setProgressViewVisible(false);
            setEmptyViewVisible(false);
            setErrorViewVisible(false);
            setListVisible(true);
            this.notifyListener("handleOpenDetailOnResult");
        }
    }

    public String getTitle() {
        return this.formatter.getHeaderText();
    }

    public int getRawDealId(int position) {
        return this.dataSource.getId(position);
    }

    public double getPriceValue(int position) {
        return this.dataSource.getPrice(position);
    }

    public void setProgressViewVisible(boolean progressViewVisible) {
        this.progressViewVisible = progressViewVisible;
        this.notifyListener("progressViewVisible");
    }

    public boolean isListVisible() {
        return listVisible;
    }

    public boolean isProgressViewVisible() {
        return progressViewVisible;
    }

    public void setErrorViewVisible(boolean visible) {
        this.errorViewVisible = visible;
        this.notifyListener("errorViewVisible");
    }

    public void setListVisible(boolean listVisible) {
        this.listVisible = listVisible;
        this.notifyListener("listVisible");
    }

    /**
     * Counts deals only, without the header row that getItemCount adds; 0 before setDeals.
     */
    public int getCount() {
        if (this.dataSource == null) {
            return 0;
        }
        return this.dataSource.getCount();
    }

    public int getCount2() {
        return getCount();
    }

    public final String getMonthName(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.setTime(date);
        // Calendar.MONTH is zero-based, so January maps to index 0 of the cached month names.
        int month = calendarInstance.get(Calendar.MONTH);
        if (this.monthNames == null) {
            this.monthNames = new DateFormatSymbols().getMonths();
        }
        return this.monthNames[month];
    }

    public void setEmptyViewVisible(boolean emptyViewVisible) {
        this.emptyViewVisible = emptyViewVisible;
        this.notifyListener("emptyViewVisible");
    }

    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    public final Calendar getNextDayStart(Calendar calendar) {
        // The numeric fields are the java.util.Calendar constants for day of month, hour of day,
        // minute, second and millisecond: the copy moves one day ahead and is truncated to
        // midnight, leaving the passed calendar untouched.
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.setTime(calendar.getTime());
        calendarInstance.add(5, 1);
        calendarInstance.set(11, 0);
        calendarInstance.set(12, 0);
        calendarInstance.set(13, 0);
        calendarInstance.set(14, 0);
        return calendarInstance;
    }

    // Adapter positions are shifted by one leading header row.
    public final int toIndex(int position) {
        // The header row at position 0 maps to -1, so row getters must not be called for it.
        return position - 1;
    }

    public int toFlag(int numData) {
        // Any non-zero input, negative included, maps to 1.
        return numData == 0 ? 0 : 1;
    }

    /**
     * Outbound events; onRefreshRequested is sent only from showProgress.
     */
    public interface DealCallback {
        void onDealSelected(Deal deal);

        void onDealSelectedAt(Deal deal, int position);

        void onDealSelectedById(Deal deal, String hotelId);

        void onRefreshRequested();
    }

    public interface TextFormatter {
        String formatDate(int day);

        String formatHours(int hours);

        String formatMinutes(int minutes);

        String formatYesNo(boolean accepted);

        String getHeaderText();

        boolean isShowingDetails();
    }

    private interface DataSource {
        String getAddress(int i);

        int getCount();

        String getCode(int i);

        Date getStartDate(int i);

        float getDistance(int i);

        float getRating(int i);

        int getDays(int i);

        Deal getDeal(int i);

        Deal findDeal(String str);

        String getDescription(int i);

        boolean isDealExpired(int i);

        boolean isPending(int i);

        Date getEndDate(int i);

        String getSubtitle(int i);

        int getId(int i);

        double getPrice(int i);

        String getName(int i);
    }

    /**
     * Reads straight from the wrapped list; only getCount copes with a null list, and every
     * indexed getter throws for an index outside it.
     */
    static class ListDataSource implements DataSource {
        public final List<Deal> deals;

        public ListDataSource(List<Deal> deals) {
            this.deals = deals;
        }

        @Override
        public String getSubtitle(int position) {
            return deals.get(position).getCurrency();
        }

        @Override
        public double getPrice(int index) {
            // A preferred value of exactly 0 counts as missing, so a deal with preferred 0 and
            // fallback 80 reports 80.
            return deals.get(index).getPreferredValue() != 0 ? deals.get(index).getPreferredValue() : deals.get(index).getFallbackValue();
        }

        @Override
        public String getAddress(int index) {
            return deals.get(index).getAddress();
        }

        @Override
        public float getDistance(int index) {
            return deals.get(index).getOriginalPrice();
        }

        @Override
        public Date getEndDate(int position) {
            return deals.get(position).getEndDate();
        }

        @Override
        public Deal findDeal(String id) {
            // Linear scan returning the first deal whose hotel id equals id, or null when none
            // does.
            for (Deal deal : deals) {
                if (deal.getHotelId().equals(id)) {
                    return deal;
                }
            }

            return null;
        }

        @Override
        public String getCode(int index) {
            return deals.get(index).getCode();
        }

        @Override
        public Date getStartDate(int position) {
            return deals.get(position).getStartDate();
        }

        @Override
        public float getRating(int index) {
            return deals.get(index).getPrice();
        }

        @Override
        public String getName(int position) {
            return deals.get(position).getName();
        }

        @Override
        public int getDays(int track) {
            return deals.get(track).getDays();
        }

        @Override
        public Deal getDeal(int position) {
            return deals.get(position);
        }

        @Override
        public int getCount() {
            return deals != null ? deals.size() : 0;
        }

        @Override
        public boolean isPending(int position) {
            return deals.get(position).isPending();
        }

        @Override
        public int getId(int selectedDeal) {
            return deals.get(selectedDeal).getId();
        }

        @Override
        public boolean isDealExpired(int trackPosition) {
            return deals.get(trackPosition).isExpired();
        }

        @Override
        public String getDescription(int position) {
            return deals.get(position).getDescription();
        }
    }
}
