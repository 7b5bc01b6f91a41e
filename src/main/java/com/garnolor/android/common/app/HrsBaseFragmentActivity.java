/*
 * Gives every screen the same sequence of setup steps. A screen calls inject, or any of its
 * aliases, before super.onCreate so the helper fields are filled, and injector then hands the same
 * androidInjector to its fragments. setupToolbar needs hrs_toolbar in the content view.
 * addFragment and showFragment fill only the containers that the given layout contains. Each start
 * adds an entry to the debug report and each resume goes through the Cognito helper.
 */
package com.garnolor.android.common.app;

import android.app.SharedElementCallback;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.garnolor.android.R;

import java.util.Calendar;

import dagger.android.DispatchingAndroidInjector;
import unnamed.AndroidInjection;
import unnamed.AsyncLoaderManager;
import unnamed.CalendarUtilsKt;
import unnamed.CognitoHelper;
import unnamed.DebugInfoReport;
import unnamed.HostLocator;
import unnamed.InjectorHost;
import unnamed.MembersInjector2;
import unnamed.TrackingHelper;
import unnamed.TrackingMetrics;

/**
 * Base of the app's screens: injects the screen from the dependency graph, sets up the toolbar,
 * adds fragments into containers of the layout, records each started screen in the debug report
 * and shows the sign-in session's expiry dialog when the screen comes to the front.
 */
public class HrsBaseFragmentActivity extends AppCompatActivity implements InjectorHost {

    /**
     * Set by the dependency graph when the screen is injected.
     */
    public DispatchingAndroidInjector<Object> androidInjector;
    /**
     * These fields stay null when inject was not called, which is why onStart and onResume check
     * them before use.
     */
    public CognitoHelper cognitoHelper;
    public TrackingHelper trackingHelper;
    public TrackingMetrics trackingMetrics;
    public DebugInfoReport debugInfoReport;

    /**
     * Created on first use by getAsyncLoaderManager; read it through that method rather than the
     * field.
     */
    public AsyncLoaderManager asyncLoaderManager;

    /**
     * Injects the screen's fields from the graph that the locator finds. Screens call it before
     * super.onCreate, so the fields are there while the screen is created.
     */
    public void inject(HostLocator locator) {
        AndroidInjection.injectActivity(this, locator);
    }

    // The names the screens call inject by
    public void a(HostLocator locator) {
        inject(locator);
    }

    public void injectComponent(HostLocator locator) {
        inject(locator);
    }

    public void setupComponent(HostLocator locator) {
        inject(locator);
    }

    public void initComponent(HostLocator locator) {
        inject(locator);
    }

    public void setComponent(HostLocator locator) {
        inject(locator);
    }

    public void setApplicationComponent(HostLocator locator) {
        inject(locator);
    }

    public void attachComponent(HostLocator locator) {
        inject(locator);
    }

    public void applyUserSetup(HostLocator locator) {
        inject(locator);
    }

    public void configure(HostLocator locator) {
        inject(locator);
    }

    public void setSessionScope(HostLocator locator) {
        inject(locator);
    }

    /**
     * Injects the screen's fragments.
     */
    @Override
    public MembersInjector2<Object> injector() {
        // Returns the field set during injection, so the result is null before inject runs.
        return androidInjector;
    }

    /**
     * True once the screen has been destroyed.
     */
    public boolean A() {
        return isDestroyed();
    }

    /**
     * Makes the layout's toolbar the action bar, with the up arrow shown.
     */
    public void setupToolbar() {
        // Requires a view with the id hrs_toolbar in the content view, so set the content view
        // first.
        Toolbar toolbar = findViewById(R.id.hrs_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Checked because getSupportActionBar can return null.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void initToolbar() {
        setupToolbar();
    }

    public void initViews() {
        setupToolbar();
    }

    public void setToolbarTitle(int titleRes) {
        // Resolves the string resource and goes through the CharSequence overload, which handles
        // the fallback.
        setToolbarTitle(getString(titleRes));
    }

    public void setToolbarTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            // With no action bar, the activity's own title is set instead.
            setTitle(title);
        }
    }

    /**
     * Adds the fragment into the container of that id, where the layout under rootView has one
     * (layouts for other screen sizes leave some sections out).
     */
    public void addFragment(View rootView, int containerId, Fragment fragment) {
        // The container is looked up under rootView, not the whole window, so the check follows
        // the layout that is passed in; a missing container skips the fragment without error.
        if (rootView.findViewById(containerId) != null) {
            // Tagged with the container id as text, e.g. "42" for id 42, so findFragmentByTag can
            // find it later; commit throws once the state has been saved, so call this before
            // onSaveInstanceState.
            getSupportFragmentManager().beginTransaction()
                    .add(containerId, fragment, String.valueOf(containerId))
                    .commit();
        }
    }

    /**
     * Shows the fragment in the container of that id in place of the one it holds.
     */
    public void showFragment(View rootView, int containerId, Fragment fragment) {
        if (rootView.findViewById(containerId) != null) {
            // replace removes the fragments the container holds and adds this one, tagged the same
            // way as in addFragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, fragment, String.valueOf(containerId))
                    .commit();
        }
    }

    /**
     * The loaders of the screen that run their work off the main thread.
     */
    public AsyncLoaderManager getAsyncLoaderManager() {
        // Built once per screen and reused by later calls.
        if (asyncLoaderManager == null) {
            asyncLoaderManager = new AsyncLoaderManager(this);
        }
        return asyncLoaderManager;
    }

    /**
     * Maps the shared elements when this screen is left for another and when it comes back.
     */
    public void setTransitionCallback(SharedElementCallback callback) {
        setExitSharedElementCallback(callback);
    }

    /**
     * Maps the shared elements when this screen is entered.
     */
    public void a(SharedElementCallback callback) {
        setEnterSharedElementCallback(callback);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The entry is the simple class name, then "onStart at" and the local time as yyyy-MM-dd
        // HH:mm:ss. It is written each time the screen starts, including on return from another
        // screen.
        if (debugInfoReport != null) {
            debugInfoReport.addNavigationEntry(getClass().getSimpleName() + " onStart at "
                    + CalendarUtilsKt.formatCalendar(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cognitoHelper != null) {
            // Runs on every resume, so the helper is asked again each time the screen comes back
            // to the front.
            cognitoHelper.showSessionExpiredDialog();
        }
    }

    /**
     * The up arrow closes the screen like back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going through onBackPressed makes up behave like back, including any back handling
            // that a subclass adds.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
