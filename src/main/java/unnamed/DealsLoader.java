/*
 * Runs one DealSearch on a background thread and keeps the last successful list. A restart of
 * loading delivers that cached list at once instead of searching again.
 */
package unnamed;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.garnolor.android.common.model.Deal;

import java.util.List;

/**
 * Loads the deals in the background: those in the target language, or all of them when no
 * language is given. A failed search delivers null, which the list shows as an error.
 */
public class DealsLoader extends AsyncTaskLoader<List<Deal>> {

    public final String targetLanguage;
    public final DealSearch dealSearch;
    /**
     * Stays null until a search succeeds and is set back to null when one fails, so onStartLoading
     * searches again after a failure.
     */
    public List<Deal> deals;

    public DealsLoader(Context context, String targetLanguage, DealSearch dealSearch) {
        super(context);
        this.targetLanguage = targetLanguage;
        this.dealSearch = dealSearch;
    }

    @Override
    protected void onStartLoading() {
        if (deals != null) {
            deliverResult(deals);
        } else {
            // forceLoad starts loadInBackground on a worker thread; its result reaches the
            // callbacks through deliverResult.
            forceLoad();
        }
    }

    @Override
    public List<Deal> loadInBackground() {
        try {
            deals = dealSearch.searchDeals(targetLanguage);
        } catch (RuntimeException e) {
            deals = null;
        }
        return deals;
    }
}
