/*
 * Asks a signed-out user to log in and then adds the hotel passed in the intent to their
 * favorites. onCreate reads the hotel, builds the use-case executor and shows a sign-up dialog.
 * The positive button opens the login screen for result; returning from it, pressing the negative
 * button or dismissing the dialog all lead to continueIfLoggedIn. That method either runs the
 * add-favorite use case or finishes with RESULT_CANCELED. The use-case result arrives in
 * resultHandler, which finishes with RESULT_OK or opens the password dialog, whose listener
 * callbacks either retry or cancel.
 */
package com.garnolor.android.myhrs.favorites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.model.ParcelableHotel;
import com.garnolor.android.common.myhrs.relogin.ReloginBroadcastReceiver;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import unnamed.AddToFavoritesUseCase;
import unnamed.ApplicationComponentHolder;
import unnamed.FavoriteHotel;
import unnamed.FavoritesTracking;
import unnamed.IndexedFlag;
import unnamed.MyHrsAccountManager;
import unnamed.MyHrsPasswordDialogFragment;
import unnamed.ReloginDialogListener;
import unnamed.ResultCallback;
import unnamed.TrackingManager;
import unnamed.UseCaseExecutor;

/**
 * Activity is presenting to the user the login dialog if he add  favorite hotel and is not logged in.
 * It is started for result.
 * After the login it will add the hotel to the favorite list.
 *
 */
public class AddToFavoritesNotLoggedInActivity extends HrsBaseFragmentActivity implements
        SimpleDialogFragment.ButtonClickListener, SimpleDialogFragment.DismissListener, ReloginDialogListener {

    /**
     * Created in onCreate, but registered only between onResume and onPause, so relogin broadcasts
     * reach this activity only while it is in the foreground.
     */
    public ReloginBroadcastReceiver reloginReceiver;

    /**
     * Built in onCreate from presenterBuilder after the use case and resultHandler are registered,
     * so the result of each execute call arrives in resultHandler.
     */
    public UseCaseExecutor presenter;

    public UseCaseExecutor.Builder presenterBuilder;

    public TrackingManager tracker;

    public AddToFavoritesUseCase userSession;

    public MyHrsAccountManager loginManager;

    /**
     * Filled from the "extra_hotel" extra in onCreate; it stays null when the intent lacks that
     * extra, and addOrFinish then finishes with RESULT_OK without adding anything.
     */
    public ParcelableHotel hotel;

    public final void requestAddFavorite() {
        presenter.execute(userSession, hotel);
    }

    /**
     * Indices 0 and 1 both broadcast the new favorite state and finish with RESULT_OK, but only
     * index 0 records the tracking event and passes true as the last notify argument. Index 2
     * opens the password dialog and does not finish, so the debug and error callbacks decide what
     * follows. Any other index is ignored.
     */
    public ResultCallback<IndexedFlag> resultHandler = data -> {
        switch (data.getIndex()) {
            case 0:
                FavoritesTracking.notifyFavoriteChanged(this, hotel.getHotelKey(), data.isEnabled(), true);
                tracker.trackEvent(TrackingConstants.Event.ADD_TO_FAVORITES, FavoritesTracking.createTrackingData(hotel));
                // hotel added
                finishWithResult(RESULT_OK);
                break;
            case 1:
                FavoritesTracking.notifyFavoriteChanged(this, hotel.getHotelKey(), data.isEnabled(), false);
                finishWithResult(RESULT_OK);
                break;
            case 2:
                showError(MyHrsPasswordDialogFragment.TAG);
                break;
            default:
                break;
        }
    };

    public final void addOrFinish() {
        if (hotel != null) {
            requestAddFavorite();
        } else {
            // unable to add. Finish
            finishWithResult(RESULT_OK);
        }
    }

    /**
     * Shared by the negative button, the dialog dismissal and the login result; the login state
     * comes from loginManager, not from the result code of the login screen.
     */
    public final void continueIfLoggedIn() {
        if (loginManager.isLoggedIn()) {
            addOrFinish();
        } else {
            finishWithResult(RESULT_CANCELED);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDismissed(final SimpleDialogFragment dialog) {
        continueIfLoggedIn();
    }

    public final void finishWithResult(final int result) {
        setResult(result);
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(final String message) {
        // The password dialog's debug callback ends the flow as cancelled, while error below sends
        // the add request again.
        finishWithResult(RESULT_CANCELED);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void error(final String errorCode) {
        requestAddFavorite();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        attachComponent(((ApplicationComponentHolder.Provider) null).getInstance());
        super.onCreate(savedInstanceState);

        // Registration has to come before build so that the executor routes use-case results to
        // resultHandler.
        presenterBuilder.register(userSession, resultHandler);
        presenter = presenterBuilder.build(this);

        // BroadcastReceivers
        reloginReceiver = new ReloginBroadcastReceiver(this);

        // Creation of dialogs if needed
        if (getSupportFragmentManager().findFragmentByTag("myHrsFavouritesId") == null) {
            // The tag check keeps a second dialog from being shown after recreation, because the
            // fragment manager restores a dialog that was already shown.
            createLoginDialog().show(getSupportFragmentManager(), "myHrsFavouritesId");
        }

        // Intents
        if (getIntent() != null && getIntent().hasExtra("extra_hotel")) {
            hotel = getIntent().getParcelableExtra("extra_hotel");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reloginReceiver.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        reloginReceiver.unregister();
    }

    public final SimpleDialogFragment createLoginDialog() {
        // cancelable lets the user close the dialog without a button, and that path ends in
        // onDismissed.
        return ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(getString(R.string.MyHRS_Advantages))
                .setMessage((CharSequence) getString(R.string.MyHRS_Advantages_Summary))
                .setPositiveButtonText(getString(R.string.MyHRS_Registration))
                .setNegativeButtonText(getResources().getString(R.string.Menu_Cancel))
                .cancelable()).build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNegativeButtonClick(final SimpleDialogFragment dialogFragment) {
        continueIfLoggedIn();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPositiveButtonClick(final SimpleDialogFragment dialogFragment) {
        Intent loginIntent = new Intent(this, MyHrsLoginActivity.class);
        loginIntent.putExtra("extra.login.myhrs.sync.block.type", true);
        loginIntent.putExtra("loginHrsOrigin", "loginOriginAddToFavorites");
        // Request code 42 is the value onActivityResult matches to resume the flow after login.
        ActivityCompat.startActivityForResult(this, loginIntent, 42, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.act_enter_slide_in, R.anim.act_exit_scale_down).toBundle());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 42:
                // Reached for any result code from the login screen, including a cancelled login,
                // because continueIfLoggedIn checks the login state itself.
                continueIfLoggedIn();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void showError(final String myhrsError) {
        // Passes this activity as the listener, so the dialog's outcome comes back through debug
        // or error.
        MyHrsPasswordDialogFragment.showIfAbsent(myhrsError, getSupportFragmentManager(), this);
    }

    /**
     * Creates an intent with the necessary extras. Calling this activity requires to use startActivityForResult() method
     * provided by {@link Activity} class.
     */
    public static class IntentBuilder {
        public FavoriteHotel hotel;

        /**
         * @param hotel hotel that needs to be added to the favorites
         * @return {@link IntentBuilder}
         */
        public IntentBuilder setHotel(final FavoriteHotel hotel) {
            this.hotel = hotel;
            return this;
        }

        /**
         * @param context current context
         * @return intent with the action and data set to match the extras
         */
        public Intent buildIntent(final Activity context) {
            Intent intent = new Intent(context, AddToFavoritesNotLoggedInActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The hotel is wrapped in a ParcelableHotel under "extra_hotel", the key that onCreate
            // reads.
            intent.putExtra("extra_hotel", new ParcelableHotel(hotel));
            return intent;
        }
    }
}
