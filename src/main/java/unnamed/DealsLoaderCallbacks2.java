/*
 * Loader callbacks for the deals screen. A DealsLoader is created with an optional target language
 * taken from the args. The loaded deals are passed to the fragment's presenter, and then loader 0
 * is destroyed.
 */
package unnamed;

import android.os.Bundle;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

import com.garnolor.android.common.model.Deal;

import java.util.List;

public class DealsLoaderCallbacks2 implements LoaderManager.LoaderCallbacks<List<Deal>> {

  public final DealsFragment fragment;

  public DealsLoaderCallbacks2(DealsFragment dealsFragment) {
      this.fragment = dealsFragment;
  }

  public Loader<List<Deal>> onCreateLoader(int id, Bundle args) {
      // With null args, or no "targetLanguage" key, the loader gets a null language.
      String str = null;
      if (args != null) {
          str = args.getString("targetLanguage");
      }
      return new DealsLoader(fragment.getActivity(), str, fragment.analyticsHelper);
  }

  public void onLoadFinished(Loader<List<Deal>> loader, List<Deal> object) {
      // Results that arrive after the fragment has lost its activity are dropped, and the loader
      // is left in place.
      if (fragment.getActivity() == null) {
          return;
      }
      DealsFragment.getPresenter(fragment).setDeals(object);
      if (fragment.getActivity() != null) {
          // Destroying loader 0 after delivery means a later initLoader with id 0 builds a fresh
          // loader instead of reusing cached results.
          fragment.getActivity().getSupportLoaderManager().destroyLoader(0);
      }
  }

  public void onLoaderReset(Loader<List<Deal>> loader) {
  }

}
