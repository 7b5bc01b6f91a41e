/*
 * Developer screen for account settings. It sets the base layout and toolbar through the
 * base-class helpers and places a single DevCorporateFragment in the wrapper.
 */
package com.garnolor.android.settings.corporate;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import androidx.fragment.app.FragmentTransaction;
import unnamed.ApplicationComponentHolder;
import unnamed.DevCorporateFragment;

public class DevOptionsCorporateActivity extends HrsBaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setApplicationComponent(((ApplicationComponentHolder.Accessor) null).getComponent());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);

        initToolbar();
        setToolbarTitle("CI Account Settings");

        addSettingsFragment();
    }

    public final void addSettingsFragment() {
        // replace is used only when no fragment with this tag exists, so after recreation the
        // restored instance is kept.
        if (getSupportFragmentManager().findFragmentByTag(DevCorporateFragment.TAG) == null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_wrapper, DevCorporateFragment.newInstance(), DevCorporateFragment.TAG);
            transaction.commit();
        }
    }
}
