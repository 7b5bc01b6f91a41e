/*
 * Loads hotel details through a Loader and shows them through a presentation model bound to the
 * fragment's views. onCreate keeps the fragment arguments, or restores them together with the last
 * error code, and onCreateView binds the views into a fresh BindingRegistry and starts loader 101
 * with those arguments. When a result arrives, handleDetails records its error code and, for a
 * successful result, lets the subclass fill the model before binding and refreshing the views.
 * Both saved values survive recreation through onSaveInstanceState, and the reinit receiver is
 * registered only between onResume and onPause.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.presentationmodel.PresentationModel;
import com.garnolor.android.hoteldetail.HotelDetailsLoader;

/**
 * Base class for hotel detail fragments.
 * <p/>
 * loads the hotel details into the given presentation
 * model
 */
public abstract class BaseHotelDetailsFragment<P extends PresentationModel> extends PresentationModelFragment<P> implements LoaderManager.LoaderCallbacks<HotelDetailsModel> {

    /**
     * Loader id used both to start the loader in onCreateView and to recognise it in
     * onCreateLoader.
     */
    private static final int LOADER_HOTEL_DETAILS = 101;

    public ViewBindings.BindingRegistry resultHolder;

    /**
     * 0 means the last load succeeded or none has finished yet, and a nonzero value makes
     * onCreateView take the restart branch instead of the init branch; saved under
     * hotel_details_error.
     */
    public int errorCode = 0;

    public LifecycleCallback detailsSource;

    public PriceSource priceSource;

    public AnalyticsReporter ratingSource;

    public FavoriteSource favoriteSource;

    /**
     * Arguments handed to the loader: the fragment arguments on first creation, otherwise the
     * bundle restored from persistent_arguments_key.
     */
    public Bundle savedArguments;

    /**
     * Called from handleDetails only for non-null results whose error code is 0, before the model
     * is bound to the views.
     */
    public abstract void onHotelDetailsLoaded(HotelDetailsModel hotelDetailsModel);

    /**
     * BroadcastReceiver that reinits the HotelDetailsLoader if necessary.
     */
    public final BroadcastReceiver reinitReceiver = new HotelDetailsReinitReceiver(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to all child fragments, so a child that started an activity for a
        // result still receives it through this parent.
        if (getChildFragmentManager().getFragments() != null) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        initialize();

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            savedArguments = getArguments();
        } else {
            // restore
            errorCode = savedInstanceState.getInt("hotel_details_error", 0);
            savedArguments = savedInstanceState.getBundle("persistent_arguments_key");
        }
    }

    @Override
    public Loader<HotelDetailsModel> onCreateLoader(int id, Bundle args) {
        if (id == LOADER_HOTEL_DETAILS) {
            return HotelDetailsLoader.createLoader(getContext(), args, detailsSource, priceSource, favoriteSource, ratingSource);
        }

        // Any other id gets no loader.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        resultHolder = new ViewBindings.BindingRegistry();
        bindView(view, resultHolder);

        // For example, an errorCode of 3 restored after rotation takes the restartLoader branch,
        // while 0, including a fresh fragment, takes initLoader.
        if (this.errorCode == 0) {
            HotelDetailsLoader.initLoader(getLoaderManager(), LOADER_HOTEL_DETAILS, savedArguments, this);
        } else {
            HotelDetailsLoader.restartLoader(getLoaderManager(), LOADER_HOTEL_DETAILS, savedArguments, this);
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so reinit broadcasts only reach the fragment
        // while it is resumed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(reinitReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        final IntentFilter intentFilter = new IntentFilter("actionIntentFilterReinitLoader");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(reinitReceiver, intentFilter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores savedArguments rather than getArguments(), and onCreate reads this bundle back on
        // recreation.
        outState.putBundle("persistent_arguments_key", savedArguments);
        outState.putInt("hotel_details_error", errorCode);
    }

    @Override
    public void onLoadFinished(Loader<HotelDetailsModel> loader, final HotelDetailsModel hotelDetails) {
        handleDetails(hotelDetails);
    }

    @Override
    public void onLoaderReset(Loader<HotelDetailsModel> loader) {
        // do nothing
    }

    public final void handleDetails(HotelDetailsModel hotelDetails) {
        // A null result leaves errorCode unchanged and binds nothing.
        if (hotelDetails != null) {
            errorCode = hotelDetails.getErrorCode();
        }

        if (hotelDetails != null && hotelDetails.getErrorCode() == 0) {
            // The subclass hook runs first, so whatever it writes into presentationModel is what
            // bind and refreshDirty push into the views.
            onHotelDetailsLoaded(hotelDetails);

            presentationModel.bind(resultHolder);
            resultHolder.refreshDirty();
        }
    }

    public void replaceFragment(View rootView, int id, BaseHotelDetailsFragment fragment) {
        // Does nothing when the root view has no view with this id; otherwise the fragment
        // replaces that container's content, tagged with the id as a string.
        if (rootView.findViewById(id) != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(id, fragment, "" + id);
            transaction.commit();
        }
    }

}
