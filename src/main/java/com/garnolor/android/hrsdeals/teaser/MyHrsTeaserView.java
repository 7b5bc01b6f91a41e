/*
 * Builds the teaser's rows once, in the constructor, from a TeaserData, the saved text index and a
 * ReservationNavigator, with data.enabled picking the branch. Logged out, it adds a text and a
 * login button. Logged in, it adds a text and an item row for the reservation or the favorite
 * hotel. The login and favorite listeners are read from fields at tap time, so they can be set
 * after construction. TeaserPreferences keeps the index in private shared preferences.
 */
package com.garnolor.android.hrsdeals.teaser;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.R;

import unnamed.BasicReservation;
import unnamed.FavoriteHotel;
import unnamed.ReservationNavigator;
import unnamed.TeaserData;

/**
 * The myHRS teaser above the deals. Logged out it shows one of the general texts, taking turns
 * with each new screen, and a login button. Logged in it shows one of the business texts and the
 * next reservation, which opens the itinerary, or the last booked hotel, which opens as a
 * favorite.
 */
public class MyHrsTeaserView extends LinearLayout {

    public final TeaserData data;
    public final ReservationNavigator navigator;
    public OnLoginClickListener loginClickListener;
    public OnFavoriteClickListener favoriteClickListener;

    public MyHrsTeaserView(Context context, TeaserData data, ReservationNavigator navigator) {
        super(context);
        this.data = data;
        this.navigator = navigator;
        setOrientation(VERTICAL);
        int index = new TeaserPreferences(context).getIndex();
        TextView text = new TextView(context);
        addView(text);
        // keys must hold at least one entry, as both branches take the index modulo a length
        // derived from it. Logged out, index 7 with eight keys gives 7 % 5 = 2, keys[2]; with
        // three keys it gives 7 % 3 = 1.
        if (!data.enabled) {
            // texts 0 to 4 invite to log in
            text.setText(data.keys[index % Math.min(5, data.keys.length)]);
            Button login = new Button(context);
            login.setText(R.string.MyHrs_Login_Button_Text);
            login.setOnClickListener(view -> {
                if (loginClickListener != null) {
                    loginClickListener.onLoginClick();
                }
            });
            addView(login);
        } else {
            // With more than six keys, the texts at 5 and 6 alternate: index 7 gives keys[6] and
            // index 4 gives keys[5]. With six or fewer keys, the index cycles through all of them.
            text.setText(data.keys.length > 6 ? data.keys[5 + index % 2] : data.keys[index % data.keys.length]);
            TextView item = new TextView(context);
            addView(item);
            // A reservation wins over the favorite hotel; with neither, the item row stays empty
            // and has no click.
            if (data.primaryRequest != null) {
                BasicReservation reservation = data.primaryRequest;
                item.setText(reservation.getHotelName() + "\n" + reservation.getArrivalDate() + " - " + reservation.getDepartureDate());
                // This tap goes straight to the navigator given to the constructor rather than to
                // a settable listener.
                item.setOnClickListener(view -> navigator.openItinerary(reservation));
            } else if (data.hotel != null) {
                FavoriteHotel hotel = data.hotel;
                item.setText(hotel.getHotelName());
                item.setOnClickListener(view -> {
                    if (favoriteClickListener != null) {
                        favoriteClickListener.onFavoriteClick(hotel);
                    }
                });
            }
        }
    }

    public void setOnMyHrsLoginClickListener(OnLoginClickListener listener) {
        this.loginClickListener = listener;
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
        this.favoriteClickListener = listener;
    }

    public interface OnLoginClickListener {
        void onLoginClick();
    }

    public interface OnFavoriteClickListener {
        void onFavoriteClick(FavoriteHotel favorite);
    }

    /**
     * Which text the teaser shows; it moves on by one with each new teaser screen.
     */
    public static class TeaserPreferences {

        public static final String KEY_INDEX = "teaserIndex";

        public final SharedPreferences preferences;

        public TeaserPreferences(Context context) {
            preferences = context.getSharedPreferences("myhrs_teaser", Context.MODE_PRIVATE);
        }

        public int getIndex() {
            // Returns 0 until an index has been saved.
            return preferences.getInt(KEY_INDEX, 0);
        }

        /**
         * The index wraps from 59 to 0. Since 60 is a multiple of every divisor the constructor
         * can use (1 to 6), the wrap continues each cycle without repeating a text.
         */
        public void incrementIndex() {
            // kept small, it only picks among the texts
            preferences.edit().putInt(KEY_INDEX, (getIndex() + 1) % 60).apply();
        }
    }
}
