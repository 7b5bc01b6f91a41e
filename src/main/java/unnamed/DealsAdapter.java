/*
 * Holds no data itself: every count, text and click goes to the presenter, with adapter positions
 * passed as they are, so the presenter counts the header as position 0. Rows are built in code as
 * vertical stacks of text views, which DealViewHolder reads by index.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The rows of the deal list, read from the presenter: a header with the title and the time left
 * today, then one row per deal with its hotel, text, dates, discount, prices and room. A tap on a
 * deal opens it; a long tap shares it.
 */
public class DealsAdapter extends RecyclerView.Adapter<DealsAdapter.DealViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DEAL = 1;

    public DealListPresenter presenter;

    public void setData(DealListPresenter presenter) {
        this.presenter = presenter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No presenter yet means an empty list.
        return presenter == null ? 0 : presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a deal.
        return position == 0 ? TYPE_HEADER : TYPE_DEAL;
    }

    @Override
    public DealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Two lines for the header and seven for a deal; onBindViewHolder relies on these counts.
        int lines = viewType == TYPE_HEADER ? 2 : 7;
        for (int i = 0; i < lines; i++) {
            row.addView(new TextView(parent.getContext()));
        }
        return new DealViewHolder(row);
    }

    @Override
    public void onBindViewHolder(DealViewHolder holder, int position) {
        if (position == 0) {
            holder.line(0).setText(presenter.getTitle());
            holder.line(1).setText(presenter.getTimeRemaining());
            return;
        }
        holder.line(0).setText(presenter.getDealNameAt(position));
        holder.line(1).setText(presenter.getDealText(position));
        holder.line(2).setText(presenter.getDateRangeText(position));
        holder.line(3).setText(presenter.getDurationText(position));
        holder.line(4).setText(presenter.getPriceLabel(position));
        TextView originalPrice = holder.line(5);
        originalPrice.setText(presenter.getDiscountLabel(position));
        // The flag is added with OR, so binding a recycled deal row again leaves it set.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.line(6).setText(presenter.getBookingLabel(position));
        // An expired deal's row is disabled, so taps don't reach its listeners.
        holder.itemView.setEnabled(!presenter.isExpired(position));
        // The position is read at tap time, so the presenter gets the row's current place even
        // after the list changes.
        holder.itemView.setOnClickListener(view -> presenter.onItemClick(holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(view -> {
            presenter.onDetailClick(holder.getAdapterPosition());
            return true;
        });
    }

    public static class DealViewHolder extends RecyclerView.ViewHolder {

        public DealViewHolder(View itemView) {
            super(itemView);
        }

        public final TextView line(int index) {
            // Index 0 is the top line; the number of lines per row is set in onCreateViewHolder.
            return (TextView) ((ViewGroup) itemView).getChildAt(index);
        }
    }
}
