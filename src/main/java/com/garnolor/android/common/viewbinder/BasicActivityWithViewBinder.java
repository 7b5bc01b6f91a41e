package com.garnolor.android.common.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.garnolor.android.common.navigation.BasicActivityWithNavigation;

import unnamed.ActivityConfig;
import unnamed.CommandNavigator;
import unnamed.PropertyBinder;
import unnamed.ScreenNavigator;

public abstract class BasicActivityWithViewBinder<VB extends PropertyBinder<?>> extends BasicActivityWithNavigation {

    public VB viewBinder;

    /**
     * The screen's router: the navigation handlers of its binder are given it, and the commands
     * they queue run while the screen is resumed.
     */
    public final ScreenNavigator router = new ScreenNavigator();
    public final CommandNavigator navigator = new CommandNavigator(this, router);

    public final VB getViewBinder() {
        return viewBinder;
    }

    /**
     * Method is supposed to be implemented by any derived class. The method shall return the ActivityConfig for
     * the Activity.
     */
    public abstract ActivityConfig getActivityConfig();

    /**
     * Method is supposed to be implemented by any derived class. It holds the singular purpose
     * of defining the layoutResId for the Activity, which is eventually bound by the property binder.
     */
    public abstract int getLayoutResId();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The configuration is applied before super.onCreate, so the base setup runs with it in
        // place.
        configure(getActivityConfig());

        super.onCreate(savedInstanceState);

        // Inflating with a null parent drops the root element's layout_* attributes.
        final View rootView = LayoutInflater.from(this).inflate(getLayoutResId(), null);
        setContentView(rootView);

        // This class never assigns viewBinder, so it must be non-null by this point.
        viewBinder.bind(rootView);
    }

    /**
     * Injects the screen from the graph of the configuration's component holder.
     */
    public void configure(ActivityConfig config) {
        configure(config.getComponentHolderFactory());
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigator.attach();
    }

    @Override
    protected void onPause() {
        navigator.detach();
        super.onPause();
    }
}
