/*
 * Shows one row per deal plus a fixed last row. Positions below the deal count are deals, and the
 * last position is the more-deals row. The two kinds use separate view types, so a recycled view
 * always matches its kind. Deals are copied into the adapter's own list. Clicks read the callbacks
 * only when they happen, so callbacks may be set later.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.model.Deal;

import java.util.ArrayList;
import java.util.List;

/**
 * The deals of the teaser list, and a last row that leads to all deals. That row carries the tag
 * "MoreDealsViewTag" and its promo views: the Christmas bell and pin, and the percentage label
 * and pin.
 */
public class TeaserAdapter extends BaseAdapter {

    public static final String MORE_DEALS_TAG = "MoreDealsViewTag";

    public final Context context;
    public final List<Deal> deals = new ArrayList<>();
    public TeaserCallbacks callbacks;

    public TeaserAdapter(Context context, List<Deal> deals) {
        this.context = context;
        setDeals(deals);
    }

    public void setCallbacks(TeaserCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * null shows no deals.
     */
    public void setDeals(List<Deal> deals) {
        this.deals.clear();
        if (deals != null) {
            this.deals.addAll(deals);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for more deals, so an empty list still shows one row; three deals give
        // four rows.
        return deals.size() + 1;
    }

    @Override
    public Deal getItem(int position) {
        // The more-deals position has no item, and the null tells getView to build that row.
        return position < deals.size() ? deals.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a deal row and type 1 the more-deals row, matching the count of 2.
        return position < deals.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Deal deal = getItem(position);
        if (deal == null) {
            // A recycled more-deals view is returned as it is, with its listener still set.
            return convertView != null ? convertView : createMoreDealsView();
        }
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setText(deal.getHotelName() + "  " + context.getString(R.string.Deal_Discount, deal.getDiscount()));
        // Listeners are replaced on each bind, so a recycled row acts on its current deal.
        row.setOnClickListener(view -> {
            if (callbacks != null) {
                callbacks.onDealClicked(deal);
            }
        });
        row.setOnLongClickListener(view -> {
            if (callbacks != null) {
                callbacks.onDealOpened(deal);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
        return row;
    }

    public final View createMoreDealsView() {
        LinearLayout row = new LinearLayout(context);
        row.setTag(MORE_DEALS_TAG);
        TextView title = new TextView(context);
        title.setText(R.string.HRS_Deals_Header);
        row.addView(title);
        addPromoView(row, R.id.christmas_bell);
        addPromoView(row, R.id.christmas_pin);
        addPromoView(row, R.id.percentage_label);
        addPromoView(row, R.id.percentage_pin);
        row.setOnClickListener(view -> {
            if (callbacks != null) {
                callbacks.openDealActivity();
            }
        });
        return row;
    }

    public final void addPromoView(LinearLayout row, int id) {
        ImageView view = new ImageView(context);
        view.setId(id);
        // Each promo view starts hidden.
        view.setVisibility(View.GONE);
        row.addView(view);
    }
}
