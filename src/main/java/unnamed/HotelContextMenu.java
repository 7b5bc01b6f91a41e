/*
 * Builds a four-item popup menu for a hotel row and routes the picked item to a callback. show
 * adds the items, wires the click listener to dispatch and displays the menu; dispatch maps an
 * item id to one callback method and can also be called directly with an id.
 */
package unnamed;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.garnolor.android.R;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * The menu of a hotel row: add to favorites, book, hotel information, share.
 */
public final class HotelContextMenu {

    /**
     * The item ids are fixed so dispatch can tell the items apart; they need only be unique within
     * this menu.
     */
    public static final int ITEM_FAVORITES = 1;
    public static final int ITEM_BOOK = 2;
    public static final int ITEM_INFO = 3;
    public static final int ITEM_SHARE = 4;

    private HotelContextMenu() {
    }

    public static PopupMenu show(View anchor, SearchResultHotelModel hotel, HotelListActionCallback callback) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        Menu menu = popup.getMenu();
        // Menu.NONE as order keeps the items in the order they are added.
        menu.add(Menu.NONE, ITEM_FAVORITES, Menu.NONE, R.string.Hotel_List_Menu_Add_Favorite);
        menu.add(Menu.NONE, ITEM_BOOK, Menu.NONE, R.string.Hotel_List_Menu_Book);
        menu.add(Menu.NONE, ITEM_INFO, Menu.NONE, R.string.Hotel_List_Menu_Info);
        menu.add(Menu.NONE, ITEM_SHARE, Menu.NONE, R.string.Hotel_List_Menu_Share);
        popup.setOnMenuItemClickListener(item -> dispatch(item.getItemId(), hotel, callback));
        popup.show();
        // The popup is returned already showing.
        return popup;
    }

    public static boolean dispatch(int itemId, SearchResultHotelModel hotel, HotelListActionCallback callback) {
        switch (itemId) {
            case ITEM_FAVORITES:
                callback.onAddToFavoritesClicked(hotel);
                return true;
            case ITEM_BOOK:
                callback.onBookClicked(hotel);
                return true;
            case ITEM_INFO:
                callback.onHotelInfoClicked(hotel);
                return true;
            case ITEM_SHARE:
                callback.onShareClicked(hotel);
                return true;
            // Unknown ids return false, so the click is reported as not handled.
            default:
                return false;
        }
    }

    public interface HotelListActionCallback {
        void onAddToFavoritesClicked(SearchResultHotelModel hotel);

        void onBookClicked(SearchResultHotelModel hotel);

        void onHotelInfoClicked(SearchResultHotelModel hotel);

        void onShareClicked(SearchResultHotelModel hotel);
    }
}
