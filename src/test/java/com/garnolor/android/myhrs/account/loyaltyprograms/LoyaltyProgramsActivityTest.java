/*
 * Opens the loyalty programs grid and enters a card on the first program's page. A valid number is
 * saved and read back from the server as a bonus card, while a number one digit short is refused
 * on the form. Whether the grid exists tells which page is showing: after a save the screen
 * returns to it, after a refused save it stays absent.
 */
package com.garnolor.android.myhrs.account.loyaltyprograms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.myhrs.SignedIn;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MyHrsAccountManager;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyProgramsActivityTest {

    /** A Miles & More card entered on its program's page is saved to the account. */
    @Test
    public void savesBonusCard() throws Exception {
        Application app = StartedApp.start();
        MyHrsAccountManager account = SignedIn.traveller(app);
        LoyaltyProgramsActivity activity = Robolectric.buildActivity(LoyaltyProgramsActivity.class).setup().get();
        ViewGroup cards = activity.findViewById(R.id.bonusCardsGrid);
        // The grid shows three programs. Child 0 is the one whose saved cards carry type
        // MILES_AND_MORE below.
        assertEquals(3, cards.getChildCount());
        // Clicking the child's transitionMarker opens that program's page; idling runs the change
        // so the card fields exist.
        cards.getChildAt(0).findViewById(R.id.transitionMarker).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.loyaltyCardNumber)).setText("992 000 123 456 789");
        ((EditText) activity.findViewById(R.id.loyaltyCardFirstName)).setText("Tove");
        ((EditText) activity.findViewById(R.id.loyaltyCardLastName)).setText("Holm");
        activity.findViewById(R.id.saveButton).performClick();
        // The grid is found again only once the screen has returned from the program page after
        // the save.
        assertTrue(SignedIn.waitUntil(() -> activity.findViewById(R.id.bonusCardsGrid) != null));
        // Reloads the profile from the server so the check reads the saved state.
        account.refreshAccount();
        BonusCard saved = null;
        // Keeps the last card of type MILES_AND_MORE; if there is none, saved stays null.
        for (BonusCard card : account.getProfile().getBonusCards()) {
            if ("MILES_AND_MORE".equals(card.getType())) {
                saved = card;
            }
        }
        assertEquals("992000123456789", saved.getNumber().replace(" ", ""));
        // the local server keeps its accounts for the whole run: the seed account has no cards
        MyHrsProfile seed = account.getProfile().copy();
        seed.setBonusCards(new ArrayList<>());
        account.saveProfile(seed, account.getPassword());
    }

    /** A Miles & More number of the wrong length shows its error and nothing is saved. */
    @Test
    public void refusesInvalidCardNumber() throws Exception {
        Application app = StartedApp.start();
        SignedIn.traveller(app);
        LoyaltyProgramsActivity activity = Robolectric.buildActivity(LoyaltyProgramsActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.bonusCardsGrid)).getChildAt(0).findViewById(R.id.transitionMarker).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.loyaltyCardNumber)).setText("99200012345678");
        ((EditText) activity.findViewById(R.id.loyaltyCardFirstName)).setText("Tove");
        ((EditText) activity.findViewById(R.id.loyaltyCardLastName)).setText("Holm");
        activity.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.LoyaltyProgram_CardNumber_Error),
                ((TextInputLayout) activity.findViewById(R.id.bonusCardError)).errorView.getText().toString());
        // The grid is still absent, so the screen stayed on the program page.
        assertNull(activity.findViewById(R.id.bonusCardsGrid));
    }
}
