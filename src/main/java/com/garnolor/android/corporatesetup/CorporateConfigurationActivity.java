/*
 * Hosts the corporate configuration screen. onCreate sets up the toolbar with up navigation and
 * adds CorporateConfigFragment only on first creation. Every exit, whether through finish or the
 * home button, goes through exitConfiguration: it returns to SideMenuActivity when the intent's
 * after-login flag is set, and really finishes otherwise.
 */
package com.garnolor.android.corporatesetup;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.home.SideMenuActivity;

import unnamed.ApplicationComponentHolder;
import unnamed.CorporateConfigFragment;
import androidx.fragment.app.FragmentTransaction;

public class CorporateConfigurationActivity extends HrsBaseFragmentActivity {

    @Override
    public void finish() {
        // CI needs a different back flow, so finishing is redirected here.
        exitConfiguration();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        applyUserSetup(((ApplicationComponentHolder.ComponentHolder) null).getComponent());

        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.hrs_toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Set ActionBar to support up navigation.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Skipped on recreation because the fragment manager restores the fragment that was
        // already added; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            showConfigurationFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Return on HOME button selected
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void showConfigurationFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.fragment_wrapper,
                new CorporateConfigFragment(), CorporateConfigFragment.TAG);

        transaction.commit();
    }

    public final void exitConfiguration() {
        // Written as an extra by CiDecisionReminderDialogFragment.launchConfiguration; an absent
        // extra counts as false.
        boolean isAfterLogin = getIntent().getBooleanExtra(CorporateConfigurationProcessManager.KEY_CI_IS_AFTER_LOGIN, false);
        if (isAfterLogin) {
            Intent intent = new Intent(this, SideMenuActivity.class);
            // If SideMenuActivity is already in the task, CLEAR_TOP finishes every activity above
            // it, including this one; this activity is not finished directly on this path.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // super.finish is called because this class's finish is overridden to call back into
            // this method.
            super.finish();
        }
    }
}
