/*
 * Hosts the about screen. onCreate gives the toolbar a themed back icon that finishes the activity
 * and adds AboutFragment once under the tag fgmt_settings. On preinstall builds it writes the
 * state of the preinstall key into the toolbar's content description.
 */
package com.garnolor.android.appinfo;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import unnamed.AboutFragment;
import unnamed.ApplicationComponentHolder;
import unnamed.AppStoreInfo;
import androidx.fragment.app.FragmentTransaction;
import unnamed.PreinstallUtils;

public class InformationActivity extends HrsBaseFragmentActivity {
	/**
	 * Read in onCreate after super.inject; this class never assigns it.
	 */
	public AppStoreInfo preinstallKeyStore;

	/**
	 * Resolves the theme's homeAsUpIndicator attribute, following references, and returns the
	 * resulting resource ID for setNavigationIcon.
	 */
	public final int getHomeIndicatorResId() {
		final TypedValue typedValue = new TypedValue();
		this.getTheme().resolveAttribute(R.attr.homeAsUpIndicator, typedValue, true);
		return typedValue.resourceId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.inject(ApplicationComponentHolder.Companion.getInstance());
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings_activity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.hrs_toolbar);
		toolbar.setNavigationOnClickListener(v -> finish());
		toolbar.setTitle(R.string.Information_Information_Title);
		toolbar.setNavigationIcon(getHomeIndicatorResId());

		// Checking the tag first stops a second AboutFragment from being added when the fragment
		// manager has already restored one after the activity is recreated.
		if (getSupportFragmentManager().findFragmentByTag("fgmt_settings") == null) {
			// If not fragment is present yet, create a new one.
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.fragment_wrapper, new AboutFragment(), "fgmt_settings");
			ft.commit();
		}

		if (PreinstallUtils.isPreinstall()) {
			if (preinstallKeyStore.isValid()) {
				String key = preinstallKeyStore.get();
				// Only the last three characters of the key are exposed; for a key ABCDE1234 the
				// description ends with 234.
				toolbar.setContentDescription("preinstall_key_valid: " + key.substring(key.length() - 3));
			} else {
				toolbar.setContentDescription("preinstall_key_not_valid");
			}
		}
	}

}
