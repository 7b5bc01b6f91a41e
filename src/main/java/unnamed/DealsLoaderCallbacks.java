/*
 * Connects a DealsTeaserFragment to a DealsLoader. The loader searches through the fragment's
 * config, and each finished result is pushed into whichever of the fragment's adapter and pager
 * exist at that moment.
 */
package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.garnolor.android.common.model.Deal;

import java.util.List;

/**
 * Loads the deals of the teaser, in every language, and hands them to its list and its pager.
 */
public class DealsLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<Deal>> {

    public final DealsTeaserFragment fragment;

    public DealsLoaderCallbacks(DealsTeaserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<List<Deal>> onCreateLoader(int id, Bundle args) {
        // A null language makes the loader ask for deals in every language; fragment.config serves
        // as the DealSearch.
        return new DealsLoader(fragment.getActivity(), null, fragment.config);
    }

    @Override
    public void onLoadFinished(Loader<List<Deal>> loader, List<Deal> deals) {
        // results that arrive after the fragment left its activity are dropped
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.adapter != null) {
            // deals may be null after a failed search, and it is passed on as null to the adapter
            // and the pager alike.
            fragment.adapter.setDeals(deals);
        }
        if (fragment.dealsPager != null) {
            fragment.dealsPager.setDeals(deals);
        }
    }

    /**
     * Nothing is released on reset, because the callbacks keep no reference to the loaded list.
     */
    @Override
    public void onLoaderReset(Loader<List<Deal>> loader) {
    }
}
