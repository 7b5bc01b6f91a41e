/*
 * Has no lifecycle code of its own and never calls inject itself. A subclass must call inject with
 * a locator before it reads any injected field.
 */
package com.garnolor.android.common.dependencyinjection;

import android.app.Activity;

import unnamed.AndroidInjection;
import unnamed.HostLocator;

/**
 * An activity without the screens' own setup (layout, toolbar), for activities that only pass on
 * to other screens: it injects its fields from the dependency graph that the locator finds.
 */
public class BaseDiActivity extends Activity {

    public void inject(HostLocator locator) {
        AndroidInjection.injectActivity(this, locator);
    }
}
