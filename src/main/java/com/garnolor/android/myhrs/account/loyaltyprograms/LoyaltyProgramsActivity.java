/*
 * Hosts the loyalty program screens. On a fresh start it puts a SettingsHolder fragment into the
 * holder container. openFragment swaps in a LoyaltyProgramDetailsFragment with fades and a
 * shared-element transition, and puts it on the back stack. Back presses are held back while the
 * fragment in the holder is Enableable and reports itself enabled.
 */
package com.garnolor.android.myhrs.account.loyaltyprograms;

import android.os.Bundle;
import android.transition.Fade;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import unnamed.ApplicationComponentHolder;
import unnamed.Enableable;
import unnamed.LoyaltyProgramDetailsFragment;
import androidx.fragment.app.FragmentTransaction;
import unnamed.SettingsHolder;

public class LoyaltyProgramsActivity extends HrsBaseFragmentActivity
{

	/** METHODS **/
	public void goBack()
	{
		// Calls the base class directly, so it skips this class's onBackPressed check and goes
		// back even while the holder fragment is enabled.
		super.onBackPressed();
	}

	public final void setUpToolbar()
	{
		// The toolbar becomes the support action bar that setActionBarTitle later writes to. Up
		// navigation is turned on only when getSupportActionBar returns one.
		Toolbar toolbar = (Toolbar) findViewById(R.id.hrs_toolbar);
		setSupportActionBar(toolbar);
		ActionBar supportActionbar = getSupportActionBar();

		if (supportActionbar != null)
		{
			supportActionbar.setDisplayHomeAsUpEnabled(true);
		}
	}

	public void openFragment(String loyaltymProgramImage, View pivotView)
	{

		Fragment fragment = LoyaltyProgramDetailsFragment.newInstance(loyaltymProgramImage);
		// The fragment currently in the holder gets the exit fade, so the holder must already
		// contain a fragment when this runs.
		Fragment firstFragment = getSupportFragmentManager().findFragmentById(R.id.holder);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		firstFragment.setExitTransition(new Fade());
		fragment.setEnterTransition(new Fade());
		// The pivot view's own transition name is the shared-element key, so that view must have a
		// transition name set.
		transaction.addSharedElement(pivotView, pivotView.getTransitionName());
		transaction.replace(R.id.holder, fragment);
		// The back-stack entry lets a back press pop the details fragment and restore the previous
		// one.
		transaction.addToBackStack(LoyaltyProgramDetailsFragment.class.getName());
		transaction.commit();

	}

	public void setActionBarTitle(String programName)
	{

		if (getSupportActionBar() != null)
		{
			getSupportActionBar().setTitle(programName);
		}

	}

	@Override
	public void onBackPressed()
	{

		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.holder);

		// Back reaches the base class only when the holder fragment is not Enableable or isEnabled
		// returns false. An enabled fragment swallows the press.
		boolean disabled = !(fragment instanceof Enableable) || !((Enableable) fragment).isEnabled();

		if (disabled)
		{
			super.onBackPressed();
		}
	}

	/** LIFECYCLE **/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		inject(ApplicationComponentHolder.Provider.getInstance());

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_loyalty_programs);

		setUpToolbar();

		// After recreation the fragment manager restores the holder fragment itself, so adding
		// here only on a fresh start avoids a second copy.
		if (savedInstanceState == null)
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.holder, SettingsHolder.newInstance());
			transaction.commit();
		}

	}

}
