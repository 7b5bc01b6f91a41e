package unnamed;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base fragment that binds its ViewModel to the view lifecycle in onViewCreated().
 */
public abstract class BaseViewModelFragment<VM extends ViewModel,VB extends PropertyBinder<VM>> extends BindingFragment<VB>  {
    /**
     * Must be set before onViewCreated().
     */
    public VM viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // viewModel is not checked. If it was not set before this point, bindViewModel receives
        // null.
        final VM viewModel = this.viewModel;

        // Bindings tied to the view lifecycle end with the view instead of the fragment.
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        bindViewModel(viewModel, viewLifecycleOwner);

    }

    /**
     * Use this function to bind all UI elements to your ViewModel.
     */
    public abstract void bindViewModel(final VM viewModel, final LifecycleOwner viewLifecycleOwner);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs only after the superclass has finished destroying the view.
        onBindingDestroyed();
    }
}
