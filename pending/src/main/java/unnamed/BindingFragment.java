package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose layout is bound to its injected binder once the view exists.
 *
 * @param <VB> the binder of the layout
 */
public abstract class BindingFragment<VB extends PropertyBinder<?>> extends Fragment {

    public VB binding;

    public abstract int getLayoutId();

    public final VB getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.bind(view);
    }

    /**
     * Called after the view is destroyed, for what the subclass keeps of it.
     */
    public void onBindingDestroyed() {
    }
}
