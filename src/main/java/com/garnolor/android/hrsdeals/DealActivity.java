/*
 * Hosts a single DealsFragment in a FrameLayout built in code and titles the screen with the deals
 * header; the fragment is added only once, under DealsFragment.TAG.
 */
package com.garnolor.android.hrsdeals;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import unnamed.ApplicationComponentHolder;
import unnamed.DealsFragment;

/**
 * The screen with all deals. It hosts the deal list, which reads the intent's "deal_language"
 * (the deals of that language) and "deal_target_hotel_key" (the deal to open at once).
 */
public class DealActivity extends HrsBaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, as in the other activities.
        inject(ApplicationComponentHolder.Companion.getInstance());
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets the fragment transaction find this container; without it replace would have
        // no view to put the fragment into.
        container.setId(R.id.fragment_container);
        setContentView(container);
        setTitle(R.string.HRS_Deals_Header);
        // After a recreation the fragment manager restores the fragment under its tag, so adding
        // it again would show two lists.
        if (getSupportFragmentManager().findFragmentByTag(DealsFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, DealsFragment.newInstance(), DealsFragment.TAG)
                    .commit();
        }
    }
}
