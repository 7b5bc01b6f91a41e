/*
 * Shows the settings fragment under a toolbar. The toolbar's navigation icon comes from the
 * theme's homeAsUpIndicator attribute, and tapping it closes the screen.
 */
package com.garnolor.android.settings;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import androidx.fragment.app.FragmentTransaction;
import unnamed.SettingsFragment;
import unnamed.ApplicationComponentHolder;

public class SettingsActivity extends HrsBaseFragmentActivity {

    /**
     * With resolveRefs set to true, the lookup follows references so resourceId holds the drawable
     * id; it stays 0 if the theme does not define the attribute.
     */
    public final int getHomeAsUpIndicatorId() {
        final TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.homeAsUpIndicator, value, true);
        return value.resourceId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component is set before super.onCreate, so it is in place when the base class's
        // onCreate runs.
        setApplicationComponent(((ApplicationComponentHolder.Accessor) null).getComponent());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        final Toolbar toolbar = findViewById(R.id.hrs_toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setTitle(R.string.Settings_Title);
        toolbar.setNavigationIcon(getHomeAsUpIndicatorId());

        // The tag check stops a second fragment from being added after recreation, when the
        // fragment manager has already restored the first one.
        if (getSupportFragmentManager().findFragmentByTag("fgmt_settings") == null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_wrapper, new SettingsFragment(), "fgmt_settings");
            transaction.commit();
        }
    }
}
