/*
 * Holds the navigation drawer's state and turns user and app events into item changes plus string
 * messages for one listener. The outer model delegates items, badges and selection to a
 * DrawerContent, by default DefaultDrawerContent, which builds the item list and maps taps to
 * DrawerActions callbacks. The messages "drawer.selection", "drawer.content" and "drawer.lock"
 * tell the listener which aspect changed. A lock flag lets one item selection through until unlock
 * is called. Positions exist in two forms: raw indices matching the POSITION constants, and
 * visible list positions that skip the side menu part item when it is disabled.
 */
package com.garnolor.android.home.presentationmodel;

import com.garnolor.android.R;

import java.util.ArrayList;

import unnamed.CommonUtils;
import unnamed.DrawerItem;
import unnamed.MyHrsAccountManager;
import unnamed.SideMenuPartNineteen;
import unnamed.StringCallback;

public class NavigationDrawerPresentationModel {

    /**
     * Created in the constructor; all item, badge and selection work is delegated to it.
     */
    public NavigationDrawerPresentationModel.DrawerContent content;

    /**
     * Queried for the signed-in account whose user name fills the account item; a null account
     * means no name.
     */
    public MyHrsAccountManager navigationState;

    /**
     * May be null, in which case notifyListener drops every message.
     */
    public StringCallback listener;

    /**
     * Set by selectItem and cleared by unlock; while true, further item selections are ignored.
     */
    public boolean locked = false;

    public int reservationCount;

    public NavigationDrawerPresentationModel(MyHrsAccountManager navigationState, SideMenuPartNineteen sideMenuPart) {
        this.navigationState = navigationState;
        content = new NavigationDrawerPresentationModel.DefaultDrawerContent(sideMenuPart);
        // Without an account at construction no name is passed on, so the account item keeps the
        // state createItems gave it.
        if (navigationState.getAccount() != null) {
            content.setUserName(navigationState.getAccount().getUserName());
        }

    }

    /**
     * Returns a visible list position, already adjusted for a hidden side menu part.
     */
    public int getSelectedPosition() {
        return content.getSelectedPosition();
    }

    public void setSelectedPosition(int selectedPosition) {
        content.setSelectedPosition(selectedPosition);
    }

    public ArrayList<DrawerItem> getItems() {
        return content.getItems();
    }

    public void setListener(StringCallback callback) {
        listener = callback;
    }

    public void setDrawerActions(NavigationDrawerPresentationModel.DrawerActions actions) {
        content.setDrawerActions(actions);
    }

    /**
     * Reports the selection before locking, so the listener sees "drawer.selection" and then
     * "drawer.lock". The lock is taken even when the tap opens no page (settings, information,
     * login) or when no actions are set and nothing happens, so the caller must call unlock before
     * the next tap is accepted.
     */
    public void selectItem(int position) {
        if (!locked) {
            content.onItemSelected(position);
            notifyListener("drawer.selection");
            locked = true;
            notifyListener("drawer.lock");
        }

    }

    /**
     * Moves the highlight to My bookings without running any action and without taking the lock.
     */
    public void selectMyBookings() {
        content.setSelectionSuggestion(NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion.SUGGEST_SHOW_MY_BOOKINGS_POSITION);
        notifyListener("drawer.selection");
    }

    /**
     * Unlike selectMyBookings this sends no message, so the listener only sees the new highlight
     * after a later notification.
     */
    public void selectDeals() {
        content.setSelectionSuggestion(NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion.SUGGEST_SHOW_DEALS_POSITION);
    }

    public final void notifyListener(String name) {
        if (listener != null) {
            listener.onMessage(name);
        }

    }

    /**
     * The badge text comes from formatBadge; the content message makes the listener redraw the
     * items.
     */
    public void setBookingsCount(int count) {
        content.setBookingsCount(count);
        notifyListener("drawer.content");
    }

    public void setFavouritesCount(int count) {
        content.setFavouritesCount(count);
        notifyListener("drawer.content");
    }

    /**
     * The count of all stored reservations, cancelled and past ones included.
     */
    public void setReservationCount(int count) {
        reservationCount = count;
    }

    /**
     * The upcoming, not cancelled bookings, which the "My bookings" item shows.
     */
    public void setUpcomingReservationCount(int count) {
        setBookingsCount(count);
    }

    /**
     * Falls back to an empty name when signed out, which switches the account item back to its
     * login title.
     */
    public void refreshUserName() {
        if (navigationState.getAccount() != null) {
            content.setUserName(navigationState.getAccount().getUserName());
        } else {
            content.setUserName("");
        }

        // Reading the suggestion and writing it back leaves selectedPosition as it was: raw 0, 1,
        // 3 and 4 map to themselves, and the other positions give SUGGEST_NO_CHANGES, which
        // changes nothing.
        NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion suggestion = content.getSelectionSuggestion();
        content.setSelectionSuggestion(suggestion);
        notifyListener("drawer.content");
        notifyListener("drawer.selection");
    }

    public boolean isLocked() {
        return locked;
    }

    public void unlock() {
        locked = false;
        // Notifies so the listener can show the drawer as selectable again.
        notifyListener("drawer.lock");
    }

    public interface DrawerContent {

        void setSelectedPosition(int position);

        int getSelectedPosition();

        void setSelectionSuggestion(NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion suggestion);

        NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion getSelectionSuggestion();

        void setDrawerActions(NavigationDrawerPresentationModel.DrawerActions actions);

        void setUserName(String userName);

        void setBookingsCount(int count);

        void setFavouritesCount(int count);

        ArrayList<DrawerItem> getItems();

        void onItemSelected(int position);

        /**
         * In DefaultDrawerContent, SUGGEST_NO_CHANGES is what positions without a suggestion
         * report, and setting it leaves the selection untouched.
         */
        public static enum SelectionSuggestion {
            SUGGESTS_SEARCH_HOTEL_POSITION,
            SUGGEST_SHOW_DEALS_POSITION,
            SUGGEST_SHOW_MY_BOOKINGS_POSITION,
            SUGGEST_SHOW_MY_FAVOURITES_POSITION,
            SUGGEST_NO_CHANGES;

            private SelectionSuggestion() {
            }
        }
    }

    public static class DefaultDrawerContent implements NavigationDrawerPresentationModel.DrawerContent {

        /**
         * Raw indices into the full list built by createItems, in the order the items are added;
         * with the side menu part disabled the list has seven items and every index above 1 sits
         * one lower on screen.
         */
        private static final int POSITION_SEARCH_HOTEL = 0;

        private static final int POSITION_BEST_HOTELS = 1;

        private static final int POSITION_SIDE_MENU_PART = 2;

        private static final int POSITION_MY_BOOKINGS = 3;

        private static final int POSITION_MY_FAVOURITES = 4;

        private static final int POSITION_MY_ACCOUNT = 5;

        private static final int POSITION_SETTINGS = 6;

        private static final int POSITION_INFORMATION = 7;

        /**
         * Empty or null means signed out; it decides both the account item's title and whether
         * tapping it runs the login or the account action.
         */
        public String userName;

        public ArrayList<DrawerItem> items;

        /**
         * Always stored as a raw index; getSelectedPosition and setSelectedPosition convert at the
         * boundary.
         */
        public int selectedPosition;

        public NavigationDrawerPresentationModel.DrawerActions actions;

        public final SideMenuPartNineteen sideMenuPart;

        public DefaultDrawerContent(SideMenuPartNineteen sideMenuPart) {
            this.sideMenuPart = sideMenuPart;
            items = createItems();
            selectedPosition = 0;
        }

        /**
         * Adds items in POSITION order, inserting the side menu part item only when it is enabled,
         * which is the gap toVisibleIndex and toRawIndex make up for. Deals, favourites and the
         * account item request a divider; settings and information use grey text and no icon. When
         * called from the constructor, userName has not been set yet.
         */
        public final ArrayList<DrawerItem> createItems() {
            ArrayList<DrawerItem> items = new ArrayList<>();

            //region Menu_HotelSearch
            DrawerItem.Builder item2 = new DrawerItem.Builder();
            item2.setTitle(R.string.Menu_HotelSearch);
            item2.setTextColor(R.color.jolo_hrs_blue);
            item2.setIcon(R.drawable.ic_search);
            item2.setBackground(R.drawable.activated_drawer_item_background_white);
            items.add(item2.build());
            //endregion

            //region Menu_Deals
            DrawerItem.Builder item3 = new DrawerItem.Builder();
            item3.setTitle(R.string.Menu_Deals);
            item3.setTextColor(R.color.jolo_hrs_blue);
            item3.setIcon(R.drawable.ic_deals);
            item3.setBackground(R.drawable.activated_drawer_item_background_white);
            item3.showDivider();
            items.add(item3.build());
            //endregion

            //region Side menu part

            if (sideMenuPart.isEnabled()) {
                items.add(sideMenuPart.createItem());
            }

            //endregion

            //region Menu_MyBookings
            DrawerItem.Builder item5 = new DrawerItem.Builder();
            item5.setTitle(R.string.Menu_MyBookings);
            item5.setTextColor(R.color.jolo_hrs_blue);
            item5.setIcon(R.drawable.ic_bookings);
            item5.setBackground(R.drawable.activated_drawer_item_background_white);

            items.add(item5.build());
            //endregion

            //region Menu_Favorites
            DrawerItem.Builder item6 = new DrawerItem.Builder();
            item6.setTitle(R.string.Menu_Favorites);
            item6.setTextColor(R.color.jolo_hrs_blue);
            item6.setIcon(R.drawable.ic_favourites);
            item6.setBackground(R.drawable.activated_drawer_item_background_white);
            item6.showDivider();
            items.add(item6.build());
            //endregion

            //region Menu_My_HRS_Account
            DrawerItem.Builder item7 = new DrawerItem.Builder();
            item7.setTitle(R.string.MyHrs_Login_PageTitle);
            item7.setTextColor(R.color.jolo_hrs_blue);
            item7.setIcon(R.drawable.ic_my_hrs_login);
            item7.setBackground(R.drawable.activated_drawer_item_background_white);
            item7.showDivider();
            // A signed-in name replaces the login title set above and adds the name as subtitle.
            if (!CommonUtils.isEmptyText((CharSequence) userName)) {
                item7.setTitle(R.string.Menu_My_HRS_Account);
                item7.setSubtitle(userName);
            }
            items.add(item7.build());
            //endregion

            //region Menu_Settings
            DrawerItem.Builder item8 = new DrawerItem.Builder();
            item8.setTitle(R.string.Menu_Settings);
            item8.setTextColor(R.color.jolo_grey);
            item8.setBackground(R.drawable.activated_drawer_item_background_white);
            items.add(item8.build());
            //endregion

            //region Information_Information_Title
            DrawerItem.Builder item9 = new DrawerItem.Builder();
            item9.setTitle(R.string.Information_Information_Title);
            item9.setTextColor(R.color.jolo_grey);
            item9.setBackground(R.drawable.activated_drawer_item_background_white);
            items.add(item9.build());
            //endregion

            return items;
        }

        @Override
        public ArrayList<DrawerItem> getItems() {
            return items;
        }

        @Override
        public void setUserName(String userName) {
            // Changes the existing item in place instead of rebuilding the list and sends no
            // message itself; the outer model notifies afterwards. The subtitle is set even when
            // the name is empty, replacing a previous name.
            this.userName = userName;
            DrawerItem item = items.get(toVisibleIndex(POSITION_MY_ACCOUNT));
            item.setSubtitle(userName);
            if (CommonUtils.isEmptyText((CharSequence) userName)) {
                item.setTitle(R.string.MyHrs_Login_PageTitle);
            } else {
                item.setTitle(R.string.Menu_My_HRS_Account);
            }
        }

        @Override
        public void setBookingsCount(int count) {
            items.get(toVisibleIndex(POSITION_MY_BOOKINGS)).setBadge(formatBadge(count));
        }

        /**
         * Zero gives null; larger counts are capped, e.g. 42 gives "42" and 150 gives "99".
         * Negative counts are not filtered, so -3 gives "-3".
         */
        public final String formatBadge(int bookingsCount) {
            if (bookingsCount == 0) {
                return null;
            } else if (bookingsCount > 99) {
                return "99";
            } else {
                return String.valueOf(bookingsCount);
            }
        }

        @Override
        public void setFavouritesCount(int count) {
            items.get(toVisibleIndex(POSITION_MY_FAVOURITES)).setBadge(formatBadge(count));
        }

        @Override
        public void setDrawerActions(NavigationDrawerPresentationModel.DrawerActions actions) {
            this.actions = actions;
        }

        /**
         * Without actions the tap is ignored and the selection stays. The visible position is
         * converted first; e.g. with the side menu part hidden, visible 4 becomes raw 5, the
         * account item. Only page destinations (search, deals, bookings, favourites, a signed-in
         * account) move selectedPosition; the side menu part, settings, information and login run
         * their action but keep the old highlight.
         */
        @Override
        public void onItemSelected(int position) {
            if (actions == null) {
                return;
            }

            int index = toRawIndex(position);
            switch (index) {
                case POSITION_SEARCH_HOTEL:
                    selectedPosition = index;
                    actions.onSearchHotelSelected();
                    break;
                case POSITION_BEST_HOTELS:
                    selectedPosition = index;
                    actions.onDealsSelected();
                    break;
                case POSITION_SIDE_MENU_PART:
                    actions.onSideMenuPartSelected();
                    break;
                case POSITION_MY_BOOKINGS:
                    selectedPosition = index;
                    actions.onMyBookingsSelected();
                    break;
                case POSITION_MY_FAVOURITES:
                    selectedPosition = index;
                    actions.onFavouritesSelected();
                    break;
                case POSITION_MY_ACCOUNT:
                    if (CommonUtils.isEmptyText((CharSequence) userName)) {
                        actions.onLoginSelected();
                    } else {
                        selectedPosition = index;
                        actions.onMyAccountSelected();
                    }
                    break;
                case POSITION_SETTINGS:
                    actions.onSettingsSelected();
                    break;
                case POSITION_INFORMATION:
                    actions.onInformationSelected();
                    break;
                default:
                    break;
            }

        }

        @Override
        public int getSelectedPosition() {
            // E.g. raw 3, My bookings, is reported as 2 when the side menu part is hidden.
            return toVisibleIndex(selectedPosition);
        }

        /**
         * Takes a visible list position, as returned by getSelectedPosition, and stores it as a raw
         * index.
         */
        @Override
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = toRawIndex(selectedPosition);
        }

        @Override
        public void setSelectionSuggestion(NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion suggestion) {
            // Stores raw indices; SUGGEST_NO_CHANGES keeps the current value, and a null
            // suggestion throws NullPointerException from the switch.
            switch (suggestion) {
                case SUGGESTS_SEARCH_HOTEL_POSITION:
                    selectedPosition = POSITION_SEARCH_HOTEL;
                    break;
                case SUGGEST_SHOW_DEALS_POSITION:
                    selectedPosition = POSITION_BEST_HOTELS;
                    break;
                case SUGGEST_SHOW_MY_BOOKINGS_POSITION:
                    selectedPosition = POSITION_MY_BOOKINGS;
                    break;
                case SUGGEST_SHOW_MY_FAVOURITES_POSITION:
                    selectedPosition = POSITION_MY_FAVOURITES;
                    break;
                default:
                    break;
            }

        }

        @Override
        public NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion getSelectionSuggestion() {
            // Raw positions 2, 5, 6 and 7 have no suggestion and report SUGGEST_NO_CHANGES.
            switch (selectedPosition) {
                case POSITION_SEARCH_HOTEL:
                    return NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion.SUGGESTS_SEARCH_HOTEL_POSITION;
                case POSITION_BEST_HOTELS:
                    return NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion.SUGGEST_SHOW_DEALS_POSITION;
                case POSITION_MY_BOOKINGS:
                    return NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion.SUGGEST_SHOW_MY_BOOKINGS_POSITION;
                case POSITION_MY_FAVOURITES:
                    return NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion.SUGGEST_SHOW_MY_FAVOURITES_POSITION;
                default:
                    return NavigationDrawerPresentationModel.DrawerContent.SelectionSuggestion.SUGGEST_NO_CHANGES;
            }
        }

        // Maps a visible list position back to the full item index when the side menu part item is missing
        public final int toRawIndex(int position) {
            // toVisibleIndex(1) is always 1, so when hidden every visible position from 2 up
            // shifts by one, e.g. visible 2 becomes raw 3, My bookings.
            return this.isSideMenuPartHidden() && position > this.toVisibleIndex(1) ? position + 1 : position;
        }

        public final int toVisibleIndex(int rawIndex) {
            // Raw 0 and 1 pass unchanged; e.g. raw 5 becomes 4 when hidden. With the side menu
            // part enabled, indices pass through unchanged in both directions.
            return this.isSideMenuPartHidden() && rawIndex > 1 ? rawIndex - 1 : rawIndex;
        }

        public final boolean isSideMenuPartHidden() {
            // Evaluated on every conversion, so isEnabled must keep returning the value it had
            // when createItems built the list, or indices point at the wrong items.
            return !sideMenuPart.isEnabled();
        }
    }

    /**
     * One callback per destination; onLoginSelected and onMyAccountSelected split the account item
     * by sign-in state.
     */
    public interface DrawerActions {

        void onSearchHotelSelected();

        void onDealsSelected();

        void onSideMenuPartSelected();

        void onMyBookingsSelected();

        void onFavouritesSelected();

        void onSettingsSelected();

        void onInformationSelected();

        void onLoginSelected();

        void onMyAccountSelected();

    }
}
