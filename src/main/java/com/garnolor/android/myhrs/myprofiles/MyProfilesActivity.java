/*
 * Hosts the booking-profiles screen. onCreate inflates the layout, installs the toolbar as the
 * support action bar with an up button and the booking-profiles title, then places one
 * MyHrsProfilesFragment in the overview container.
 */
package com.garnolor.android.myhrs.myprofiles;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import unnamed.ApplicationComponentHolder;
import androidx.fragment.app.FragmentTransaction;

public class MyProfilesActivity extends HrsBaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponentHolder.Provider2 applicationComponentFinder = null;
        setComponent(applicationComponentFinder.getInstance());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profiles_overview_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.hrs_toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar can return null, so the up button and title are set only when a bar
        // exists.
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.menu_bookingprofiles);
        }

        // The lookup by tag comes first because the fragment manager restores its fragments when
        // the activity is recreated; a new fragment is created and committed only when the lookup
        // returns null, so no duplicate is stacked.
        MyHrsProfilesFragment myHrsProfilesFragment = (MyHrsProfilesFragment) getSupportFragmentManager()
                .findFragmentByTag("MyHrsProfilesFragment");
        if (myHrsProfilesFragment == null) {
            myHrsProfilesFragment = MyHrsProfilesFragment.newInstance();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.overview_fragment, myHrsProfilesFragment,
                    "MyHrsProfilesFragment");
            fragmentTransaction.commit();
        }
    }
}
