/*
 * Robolectric tests of the favorites feature on the app started by StartedApp. One test puts a
 * hotel in the store for a signed-in user and waits for the favorites tab to list it. The other
 * walks a logged-out user from the add-to-favorites prompt, through the login result, to a stored
 * favorite. Both use the fixed RHEINBLICK hotel, whose key and place labels are the values the
 * assertions look for.
 */
package com.garnolor.android.myhrs.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.SignedIn;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FavoriteHotel;
import unnamed.FavoritesStore;
import unnamed.FavoritesTabFragment;

@RunWith(RobolectricTestRunner.class)
public class MyHrsFavoritesFragmentTest {

    /** A hotel of the local server's data as a details screen hands it on. */
    private static final FavoriteHotel RHEINBLICK = new FavoriteHotel() {
        @Override public String getHotelName() { return "Rheinblick Hotel"; }
        @Override public String getCity() { return "Cologne"; }
        @Override public String getCountryIso3() { return "DEU"; }
        @Override public Integer getLocationId() { return 1001; }
        @Override public String getHotelKey() { return "100101"; }
        @Override public int getCategory() { return 4; }
        @Override public String getAddress() { return "Rheinufer 1"; }
        @Override public String getZipCode() { return "50667"; }
        @Override public String getPictureUrl() { return null; }
        @Override public String getDistrict() { return "Altstadt-Nord"; }
    };

    /** A logged-in user's favorites tab lists the saved hotels, titled by their place. */
    @Test
    public void listsSavedFavorites() throws Exception {
        Application app = StartedApp.start();
        // Signing in before the activity is built means the tab is created for a logged-in user.
        SignedIn.traveller(app);
        // The store gets the hotel before the tab exists, so the hotel is already there when the
        // tab loads its list.
        new FavoritesStore(app).find(RHEINBLICK);
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        activity.setCurrentFragment(FavoritesTabFragment.newInstance());
        // The null check covers the first polls, before the tab's list is inflated; hasText would
        // also return false on null, since instanceof fails for null.
        assertTrue(SignedIn.waitUntil(() -> activity.findViewById(R.id.hotel_list) != null
                && hasText(activity.findViewById(R.id.hotel_list), "Cologne - Altstadt-Nord")));
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given string.
     * contentEquals compares characters, so styled text still matches, but a longer text that only
     * contains the string does not.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logged out, the prompt leads to the login; after it the hotel becomes a favorite. */
    @Test
    public void addsFavoriteAfterLogin() throws Exception {
        Application app = StartedApp.start();
        // The intent builder needs a context, so a plain throwaway activity is built to supply
        // one.
        Intent intent = new AddToFavoritesNotLoggedInActivity.IntentBuilder().setHotel(RHEINBLICK)
                .buildIntent(Robolectric.buildActivity(Activity.class).setup().get());
        AddToFavoritesNotLoggedInActivity activity = Robolectric.buildActivity(AddToFavoritesNotLoggedInActivity.class, intent).setup().get();
        // Runs the fragment transaction posted during setup, so the prompt tagged
        // "myHrsFavouritesId" exists and has a view to click in.
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().findFragmentByTag("myHrsFavouritesId").getView()
                .findViewById(R.id.dialog_button_positive).performClick();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MyHrsLoginActivity.class.getName(), login.getComponent().getClassName());
        // The user is signed in before the login result is delivered, so the activity is in a
        // logged-in state when it handles RESULT_OK.
        SignedIn.traveller(app);
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(SignedIn.waitUntil(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // getNames holds hotel keys, so finding the key of RHEINBLICK shows that the hotel was
        // stored after the login.
        assertTrue(new FavoritesStore(app).getNames().contains("100101"));
    }
}
