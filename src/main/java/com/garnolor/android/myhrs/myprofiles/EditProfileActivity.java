/*
 * Hosts the profile editing screen: it sets up the toolbar, places the edit fragment under the tag
 * "MyHrsProfilesFragment", and adds headless worker fragments for saving, deleting and updating,
 * each targeting the edit fragment. Every fragment is looked up by tag before it is created, so a
 * recreated activity reuses the instances the fragment manager restored instead of adding
 * duplicates. The edit fragment decides what back does and reports errors through onProfileError,
 * which sets the activity result and closes the screen.
 */
package com.garnolor.android.myhrs.myprofiles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import unnamed.ApplicationComponentHolder;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ProfileEditFragment;
import unnamed.SaveProfileWorker;
import unnamed.TaskFragment;
import unnamed.UpdateProfileWorker;

public class EditProfileActivity extends HrsBaseFragmentActivity implements
    ProfileEditFragment.ErrorListener
{

    /**
     * Any code other than -1 returns result 1 with the profile id extra; -1 returns RESULT_OK,
     * whose value is also -1, with no data. The list screen that opens this activity with request
     * code 1 shows its "profile deleted" message on result 1.
     */
    @Override
    public void onProfileError(int resultCode)
    {
        final int profileId = getIntent().getIntExtra("profile_id", -1);
        final Intent intent = new Intent();
        intent.putExtra("profile_id", profileId);
        if (resultCode != -1)
        {
            setResult(1, intent);
        }
        else
        {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    /**
     * The default back action runs only when the fragment exists and onHomeBack returns false; if
     * the fragment is missing, the press is swallowed.
     */
    @Override
    public void onBackPressed()
    {
        final ProfileEditFragment fragment = 
            (ProfileEditFragment) getSupportFragmentManager().findFragmentByTag("MyHrsProfilesFragment");
        if (fragment != null && !fragment.onHomeBack())
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Called before super.onCreate, so the scope is already set while the base class's
        // onCreate runs.
        setSessionScope(ApplicationComponentHolder.Companion.getInstance());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_profiles_edit_activity);

        setSupportActionBar((Toolbar) findViewById(R.id.hrs_toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
        {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(R.string.edit_profile_title);
        }

        ProfileEditFragment fragment = 
            (ProfileEditFragment) getSupportFragmentManager().findFragmentByTag("MyHrsProfilesFragment");
        if (fragment == null)
        {
            // Defaults to -1 when there is no intent or no extra, which the edit model treats as
            // creating a new profile.
            int profileId = -1;
            if (getIntent() != null)
            {
                profileId = getIntent().getIntExtra("profile_id", -1);
            }
            ProfileEditFragment.Builder builder = new ProfileEditFragment.Builder();
            builder.setProfileId(profileId);
            fragment = builder.build();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Uses the same tag that onBackPressed and the lookup above search for.
            transaction.replace(R.id.overview_fragment, fragment, "MyHrsProfilesFragment");
            transaction.commit();
        }

        // Each worker gets the edit fragment as its target, whether that fragment was just built
        // or restored, and is added without a view only when no fragment with its tag exists yet.
        SaveProfileWorker saveWorker = (SaveProfileWorker) getSupportFragmentManager().findFragmentByTag("saveWorker");
        if (saveWorker == null)
        {
            saveWorker = new SaveProfileWorker();
            saveWorker.setTargetFragment(fragment, 0);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(saveWorker, "saveWorker");
            transaction.commit();
        }

        TaskFragment deleteWorker = (TaskFragment) getSupportFragmentManager().findFragmentByTag("deleteWorker");
        if (deleteWorker == null)
        {
            deleteWorker = new TaskFragment();
            deleteWorker.setTargetFragment(fragment, 0);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(deleteWorker, "deleteWorker");
            transaction.commit();
        }
        UpdateProfileWorker updateWorker = (UpdateProfileWorker) getSupportFragmentManager().findFragmentByTag("updateWorker");
        if (updateWorker == null)
        {
            updateWorker = new UpdateProfileWorker();
            updateWorker.setTargetFragment(fragment, 0);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(updateWorker, "updateWorker");
            transaction.commit();
        }

    }

}
