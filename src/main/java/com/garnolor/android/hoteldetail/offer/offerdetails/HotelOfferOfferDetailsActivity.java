/*
 * Hosts the detail screen for one hotel offer. createIntent packs the caller's bundle, the offer
 * id and the deal flag into extras. On first creation, onCreate copies those extras into fragment
 * arguments with show-all mode on and places a HotelOfferDetailsFragment in the layout's
 * container. Tapping the content view closes the screen, and each resume reports a screen view to
 * tracking.
 */
package com.garnolor.android.hoteldetail.offer.offerdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import unnamed.ApplicationComponentHolder;
import unnamed.BaseHotelDetailsFragment;
import unnamed.ClickListeners;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HotelOfferDetailsFragment;
import unnamed.TrackingManager;

public class HotelOfferOfferDetailsActivity extends HrsBaseFragmentActivity {

    public static Intent createIntent(final Context context, final Bundle bundle, final String offerId, final boolean isDeal) {
        final Intent intent = new Intent(context, HotelOfferOfferDetailsActivity.class);
        // The caller's bundle goes in first, so any extra_offer_id or extra_is_deal entry it
        // carries is overwritten by the explicit values below.
        intent.putExtras(bundle);
        intent.putExtra("extra_offer_id", offerId);
        intent.putExtra("extra_is_deal", isDeal);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        inject(((ApplicationComponentHolder.Provider2) null).getInstance());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_details_offer_offer_details_activity);

        // A restored instance skips this because the fragment manager brings back the earlier
        // fragment, and replacing it would discard that restored fragment.
        if (savedInstanceState == null) {
            final View contentView = findViewById(android.R.id.content);
            // Copying the extras into a new Bundle keeps the added flag out of the activity's own
            // intent.
            final Bundle arguments = new Bundle(getIntent().getExtras());
            arguments.putBoolean("arg.show_all.mode", true);

            replaceFragment(contentView, R.id.hotel_details_offer_offer_details_fragment,
                            HotelOfferDetailsFragment.newInstance(arguments, getIntent().getStringExtra("extra_offer_id"),
                                                                  getIntent().getBooleanExtra("extra_is_deal", false)));
        }

        findViewById(R.id.content).setOnClickListener(ClickListeners.wrap(view -> finish()));
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingManager.getInstance().trackScreen("Hotel Detail Price Details", this);
    }

    public final void replaceFragment(final View parent, final int id, final BaseHotelDetailsFragment fragment) {
        // The transaction runs only when the container id exists under parent; otherwise the
        // fragment is silently never shown.
        if (parent.findViewById(id) != null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(id, fragment);
            transaction.commit();
        }
    }
}
