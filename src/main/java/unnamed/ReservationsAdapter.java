/*
 * Renders the rows that a ReservationsController describes, building every item view in code. Item
 * count, view type and row content all come from the controller. Section titles come from the
 * listener, so setListener must be called before any section is bound. Reservation cards are
 * filled by the row binder through a NextReservationCardView, and taps go to the navigator.
 * setData refreshes every row after the controller is replaced, while notifySyncStateChanged
 * redraws only the header.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.R;

/**
 * The bookings list: a header with the time of the last sync (a tap syncs again), the section
 * titles of current and old reservations and one card per reservation, which the row binder fills
 * with the reservation and its actions; a tap on a card opens the reservation's details.
 */
public class ReservationsAdapter extends RecyclerView.Adapter<ReservationsAdapter.Holder> {

    public final MyHrsReservationRowBinder rowBinder;
    public final ReservationNavigator navigator;
    public ReservationsController items;
    public ReservationsController.ReservationsListener listener;

    public ReservationsAdapter(MyHrsReservationRowBinder rowBinder, ReservationNavigator navigator) {
        this.rowBinder = rowBinder;
        this.navigator = navigator;
    }

    public void setListener(ReservationsController.ReservationsListener listener) {
        this.listener = listener;
    }

    public void setData(ReservationsController items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The header's text depends on the sync state and the time of the last sync.
     */
    public void notifySyncStateChanged() {
        // When there are rows, the header is always at position 0. Without reservations the
        // controller reports zero items, so there is nothing to redraw.
        if (getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.getItemCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, which is 0 while items is null,
        // so items is set here.
        return items.getViewType(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = context.getResources().getDimensionPixelSize(R.dimen.large);
        if (viewType == ReservationsController.TYPE_RESERVATION) {
            // The card holds the texts the row binder fills: hotel name, stay, address and status.
            CardView card = new CardView(context);
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding);
            // Fixed ids name the four lines of the card, and only the title line gets the bold
            // style.
            for (int id : new int[]{android.R.id.title, android.R.id.text1, android.R.id.text2, android.R.id.summary}) {
                TextView line = new TextView(context);
                line.setId(id);
                if (id == android.R.id.title) {
                    TextStyler.setTextAppearance(line, R.style.Jolo_TextAp_Dyn_Small_Bold_DarkGrey);
                }
                content.addView(line);
            }
            card.addView(content);
            // Only reservation holders carry a card wrapper; the header and section holders pass
            // null.
            return new Holder(card, new NextReservationCardView(card));
        }
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header gets no bottom padding and section titles get half. For example, a padding of
        // 16 px gives a bottom of 0 for the header and 8 for a title.
        text.setPadding(padding, padding, padding, viewType == ReservationsController.TYPE_HEADER ? 0 : padding / 2);
        TextStyler.setTextAppearance(text, viewType == ReservationsController.TYPE_HEADER
                ? R.style.Jolo_TextAp_Dyn_Small_DarkBlue : R.style.Jolo_TextAp_Dyn_Small_Bold_DarkGrey);
        return new Holder(text, null);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        switch (getItemViewType(position)) {
            case ReservationsController.TYPE_HEADER:
                ((TextView) holder.itemView).setText(items.getLastSyncText());
                // A tap on the header goes to the controller's sync, which marks the sync as
                // running and then asks the sync listener.
                holder.itemView.setOnClickListener(ClickListeners.wrap(v -> items.sync()));
                break;
            case ReservationsController.TYPE_SECTION:
                ((TextView) holder.itemView).setText(items.isCurrentSection(position)
                        ? listener.getCurrentTabTitle() : listener.getOldTabTitle());
                break;
            default:
                // The controller builds a new reservation object from the data source on every
                // bind.
                BasicReservation reservation = items.getReservation(position);
                rowBinder.bind(holder.card, reservation, navigator);
                // In the list a tap opens the reservation's details.
                holder.itemView.setOnClickListener(new ItemClickListener(navigator, reservation));
                break;
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final NextReservationCardView card;

        public Holder(View itemView, NextReservationCardView card) {
            super(itemView);
            this.card = card;
        }
    }
}
