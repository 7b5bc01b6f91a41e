/*
 * Lets the user drill down through a tree of company locations and returns the chosen leaf as the
 * activity result. onCreate sets up the toolbar and shows a root list fragment. Each selection in
 * a fragment calls back into onCompanyLocationSelected. A location without children goes into the
 * result intent under "extra_selected_location" and the activity finishes. A location with
 * children replaces the current list with a fragment for the breadcrumb positions, pushed on the
 * back stack so Back returns to the previous level.
 */
package com.garnolor.android.search.companylocations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.corporate.dao.CorporateLocations;

import java.util.ArrayDeque;

import unnamed.CommonUtils;
import unnamed.CompanyLocationsFragment;
import unnamed.ApplicationComponentHolder;
import androidx.fragment.app.FragmentTransaction;
import unnamed.LogTags;

public final class CompanyLocationsActivity extends HrsBaseFragmentActivity implements CompanyLocationsFragment.OnCompanyLocationSelectedListener {
	public final void showRootFragment() {
		// The tag check keeps a root fragment restored after recreation from being replaced by a
		// fresh one.
		if (getSupportFragmentManager().findFragmentByTag("root_fragment_tag") == null) {
			final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			final CompanyLocationsFragment rootFragment = CompanyLocationsFragment.Companion.newInstance(null);
			// The root is not added to the back stack, so Back from the root leaves the activity.
			fragmentTransaction.replace(R.id.fragment_container, rootFragment, "root_fragment_tag");
			fragmentTransaction.commit();
		}
	}

	@Override
	public void onCompanyLocationSelected(CorporateLocations selectedLocation, ArrayDeque<Integer> positionsBreadCrumbs) {
		// Only a location with no child locations ends the flow; any other selection opens the
		// next level.
		if (CommonUtils.isEmptyCollection(selectedLocation.getChildLocations())) {
			final Intent intent = new Intent();
			intent.putExtra("extra_selected_location", selectedLocation);
			// The selected location travels back to the caller as an extra of the RESULT_OK
			// intent.
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
		else {
			showLocationFragment(positionsBreadCrumbs);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        injectComponent(ApplicationComponentHolder.Companion.getInstance());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_locations);

		setupToolbar();
		setToolbarTitle(R.string.Office_Location);

		showRootFragment();
	}

	public final void showLocationFragment(ArrayDeque<Integer> positionsBreadCrumbs) {
		final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// The first two animations play when moving forward, the last two when the back stack is
		// popped.
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        fragmentTransaction.replace(R.id.fragment_container, CompanyLocationsFragment.Companion.newInstance(positionsBreadCrumbs));
		// Each level gets its own back stack entry, so Back steps up one level at a time.
		fragmentTransaction.addToBackStack(LogTags.tagOf(CompanyLocationsFragment.Companion));
		fragmentTransaction.commit();
	}
}
