/*
 * Activity that hosts the shortcut configuration dialog for a home-screen widget.
 */
package com.garnolor.android.search.appwidget;

import android.os.Bundle;

import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import unnamed.ApplicationComponentHolder;
import androidx.fragment.app.FragmentManager;
import unnamed.ShortcutConfigurationDialog;

/**
 * Widget configuration screen. onCreate opens the shortcut dialog under the tag
 * "widget_config_dialog" unless one is already present.
 */
public class AppWidgetShortcutConfigurationActivity extends HrsBaseFragmentActivity {
	
	public final void showConfigDialog() {
		final FragmentManager fragmentManager = getSupportFragmentManager();
		final ShortcutConfigurationDialog dialog = ShortcutConfigurationDialog.newInstance(this);
		dialog.show(fragmentManager, "widget_config_dialog");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // The component is injected before super.onCreate runs.
        injectComponent(ApplicationComponentHolder.Companion.getInstance());
		super.onCreate(savedInstanceState);
		
		// After recreation the fragment manager restores the dialog by itself, so this check keeps
		// a second copy from being shown.
		if (getSupportFragmentManager().findFragmentByTag("widget_config_dialog") == null) {
			showConfigDialog();
		}
	}

}
