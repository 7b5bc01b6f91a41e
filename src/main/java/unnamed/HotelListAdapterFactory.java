/*
 * Builds the adapter for the hotel result list. Each adapter gets a new search parameter store
 * from the factory, the corporate profile manager, and a row binder whose menu actions go to the
 * favorites handler. The handler receives those actions only when it also implements the context
 * menu callback.
 */
package unnamed;

import android.app.Activity;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.ArrayList;

/**
 * Makes the adapter of the hotel result list; the rows' menus go to the favorites handler.
 */
public class HotelListAdapterFactory {
    public final SearchParameterStore.CurrentLocationFactory searchParameterStoreFactory;
    public final CorporateProfileManager corporateProfileManager;

    public HotelListAdapterFactory(SearchParameterStore.CurrentLocationFactory searchParameterStoreFactory,
                                   CorporateProfileManager corporateProfileManager) {
        this.searchParameterStoreFactory = searchParameterStoreFactory;
        this.corporateProfileManager = corporateProfileManager;
    }

    public HotelResultListAdapter create(Activity activity, ArrayList<SearchResultHotelModel> hotels,
                                         FavoritesHandler favoritesHandler) {
        // A handler without the callback interface gives a null callback, and the row binder
        // receives that null.
        HotelContextMenu.HotelListActionCallback callback = favoritesHandler instanceof HotelContextMenu.HotelListActionCallback
                ? (HotelContextMenu.HotelListActionCallback) favoritesHandler : null;
        // A new search parameter store is created for each adapter call, always with false.
        return new HotelResultListAdapter(activity, hotels, searchParameterStoreFactory.create(false),
                corporateProfileManager, new HotelRowBinder(callback));
    }
}
