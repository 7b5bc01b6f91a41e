/*
 * Fills one result-list row from a hotel. bind sets the name and star category, marks the row
 * selected when its position equals the selected position, and wires a tap handler plus an
 * optional long-tap menu. ViewHolder looks up the row's views once, so every later bind of a
 * recycled row reuses them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.R;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.common.widget.CategoryView;

/**
 * Binds one hotel to a row of the result list: its name and stars, whether it is selected, a tap
 * that selects it and a long tap that opens the hotel's menu.
 */
public class HotelRowBinder {

    /**
     * May be null, in which case bind adds no long-tap menu.
     */
    public final HotelContextMenu.HotelListActionCallback actionCallback;

    public HotelRowBinder(HotelContextMenu.HotelListActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * The caller supplies clickListener, so it decides what a tap does. position and
     * selectedPosition only drive the selected state.
     */
    public void bind(ViewHolder holder, SearchResultHotelModel hotel, int position, int selectedPosition,
                     View.OnClickListener clickListener) {
        ((TextView) holder.detailsView).setText(hotel.getHotelName());
        // Row layouts without a category view skip the stars.
        if (holder.categoryView != null) {
            holder.categoryView.setCategory(hotel.getCategory());
        }
        // Set on every bind, to true or false, so a recycled row never keeps an earlier selection.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(clickListener);
        if (actionCallback != null) {
            // Returning true consumes the long tap, so no plain click follows it.
            holder.itemView.setOnLongClickListener(view -> {
                HotelContextMenu.show(view, hotel, actionCallback);
                return true;
            });
        }
    }

    /**
     * The views of a row: the divider title of a divider row, or the name and stars of a hotel
     * row (detailsView is null in every other row).
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rowLayout;
        public final View detailsView;
        public final CategoryView categoryView;
        public final TextView titleView;

        /**
         * findViewById returns null for an id the inflated layout lacks, so any of these fields
         * may be null depending on the kind of row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView;
            detailsView = itemView.findViewById(R.id.result_row_hotel_name);
            categoryView = (CategoryView) itemView.findViewById(R.id.resutl_row_category_view);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
