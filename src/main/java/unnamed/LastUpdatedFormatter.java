/*
 * Base for list adapters whose row 0 is a header: it holds the header's listener, its info text
 * and an exit flag. Changing the info or preparing the exit rebinds only row 0. prepareRow clears
 * the alpha and translation an animation may have left on a recycled row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list adapters whose first row is a header: it keeps what the header shows and whom
 * it reports to, and resets recycled rows before they are bound again.
 */
public abstract class LastUpdatedFormatter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Set from outside; no change here triggers a rebind.
     */
    public HotelListHeader.LastUpdatedListener headerListener;
    public String headerInfo;
    /**
     * Set once the screen prepared its exit: rows are then bound without their reveal animation.
     */
    public boolean exitTransitionPrepared;

    public void setHeaderListener(HotelListHeader.LastUpdatedListener headerListener) {
        this.headerListener = headerListener;
    }

    /**
     * The line of information the header shows about the result.
     */
    public void setHeaderInfo(String headerInfo) {
        this.headerInfo = headerInfo;
        // Row 0 is the header, so only it rebinds and the other rows stay as they are.
        notifyItemChanged(0);
    }

    public void prepareExitTransition() {
        exitTransitionPrepared = true;
        // Rebinds the header so it can show the flag.
        notifyItemChanged(0);
    }

    /**
     * Undoes what an animation left on a recycled row.
     */
    public void prepareRow(View row) {
        // A null row is ignored; otherwise it returns to full opacity at its laid-out place.
        if (row != null) {
            row.setAlpha(1f);
            row.setTranslationX(0f);
            row.setTranslationY(0f);
        }
    }

    /**
     * Tells a list when its data was last synchronised.
     */
    public interface LastUpdatedListener {
        long getLastSyncTime();
    }
}
