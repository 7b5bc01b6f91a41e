package unnamed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Binds the annotated properties of a binder to the views of a layout and refreshes a property's
 * views when it is reported changed.
 *
 * @param <VM> the view model the binder reads from
 */
public abstract class PropertyBinder<VM> {

    public final VM viewModel;
    public final ViewBindings.BindingRegistry registry;
    public Presenter presenter;

    public PropertyBinder(VM viewModel, ViewBindings.BindingRegistry registry) {
        this.viewModel = viewModel;
        this.registry = registry != null ? registry : new ViewBindings.BindingRegistry();
    }

    public PropertyBinder(VM viewModel) {
        this(viewModel, null);
    }

    /**
     * Default-argument bridge: bit 1 of mask leaves the registry to the default.
     */
    public PropertyBinder(VM viewModel, ViewBindings.BindingRegistry registry, int mask, DefaultConstructorMarker marker) {
        this(viewModel, (mask & 2) != 0 ? null : registry);
    }

    /**
     * Binds this binder's annotated properties to the views under the given root and shows their
     * current values.
     */
    public void bind(View view) {
        if (view instanceof ViewGroup) {
            ViewBinder.bind(registry, (ViewGroup) view, this, true);
        }
        registry.refreshAll();
    }

    public void notifyPropertyChanged(String key) {
        registry.onMessage(key);
    }
}
