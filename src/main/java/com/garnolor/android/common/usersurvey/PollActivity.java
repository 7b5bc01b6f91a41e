/*
 * Shows the poll fragment full-screen inside the base activity layout, under a toolbar whose up
 * button closes the screen. The fragment is told not to show as a dialog, so it sits in the
 * fragment_wrapper container and its WebView fills the parent instead of taking the dialog size.
 */
package com.garnolor.android.common.usersurvey;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.common.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import unnamed.DependencyGraph;
import unnamed.DialogFragmentRef;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HotelUtils;
import androidx.core.content.res.ResourcesCompat;

/**
 * Hosts the Survey Fragment that contains a WebView with the Poll.
 */
public class PollActivity extends HrsBaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        configure(((DependencyGraph.Builder) null).build());

        super.onCreate(savedInstanceState);

        // Toolbar
        setContentView(R.layout.base_activity);
        Toolbar toolbar = findViewById(R.id.hrs_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        DialogFragmentRef fragment = PollFragment.newInstance();
        // With showsDialog false, PollFragment.createContentView chooses MATCH_PARENT layout
        // params, and the fragment is placed in the container instead of a dialog window.
        fragment.setShowsDialog(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace, rather than add, swaps out any fragment already in the wrapper, such as one
        // restored from savedInstanceState, instead of stacking a second one.
        transaction.replace(R.id.fragment_wrapper, fragment);
        transaction.commit();

        // Show the fragment on a white background
        View parentView = findViewById(R.id.main_parent_view);
        // The background is only set when the layout contains this view.
        if (parentView != null) {
            parentView.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.white, getTheme()));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void finish() {
        // Running after super.finish means the transition applies on every way out, including the
        // up button and the survey's own close request.
        super.finish();
        HotelUtils.overrideSlideTransition(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int ID = item.getItemId();
        // The up button finishes this activity, and returning true marks the item as handled.
        if (ID == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
