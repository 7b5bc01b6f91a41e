package com.garnolor.android.common.viewmodel;

import android.os.Bundle;

import com.garnolor.android.common.viewbinder.BasicActivityWithViewBinder;

import androidx.lifecycle.LifecycleOwner;
import unnamed.PropertyBinder;
import unnamed.ViewModel;

/**
 * Sets the activity up and then binds its view model.
 */

public abstract class BasicActivityWithViewModelAndBinder<VM extends ViewModel, VB extends PropertyBinder<VM>>
        extends BasicActivityWithViewBinder<VB> {

    public VM viewModel;

    /**
     * Binds the view model to the given lifecycle owner.
     */
    public abstract void bindViewModel(VM viewModel, LifecycleOwner lifecycleOwner);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate, so the layout is inflated and the view binder bound
        // first. viewModel must already be assigned.
        bindViewModel(viewModel, this);
    }
}
