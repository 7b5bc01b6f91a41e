/*
 * Connects a view model to a layout: bind(View) stores the root, lets ViewBinder attach this
 * binder's annotated properties through the registry, then refreshes every binding. After that,
 * properties made with propertyBinder call notifyPropertyChanged on each assignment, which routes
 * the key to the registry so only that key's views re-read. getContext and getApplication rely on
 * the stored root, so they must follow bind.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Binds the annotated properties of a binder to the views of a layout and refreshes a property's
 * views when it is reported changed.
 *
 * @param <VM> the view model the binder reads from
 */
public abstract class PropertyBinder<VM> {

    public final VM viewModel;
    /**
     * Never null: a null argument is replaced with a fresh registry.
     */
    public final ViewBindings.BindingRegistry registry;
    public Presenter presenter;
    /**
     * The root of the views this binder is bound to; set by bind(View).
     */
    public View view;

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
        this.view = view;
        // A root that is not a ViewGroup skips attaching, but refreshAll still runs over whatever
        // the registry already holds.
        if (view instanceof ViewGroup) {
            ViewBinder.bind(registry, (ViewGroup) view, this, true);
        }
        registry.refreshAll();
    }

    public void notifyPropertyChanged(String key) {
        registry.onMessage(key);
    }

    /**
     * The context of the bound views.
     */
    public Context getContext() {
        // Throws NullPointerException if bind has not yet stored a root.
        return view.getContext();
    }

    public Application getApplication() {
        // The cast holds only where the application context is an Application instance.
        return (Application) getContext().getApplicationContext();
    }

    /**
     * A property of the binder that reports the given keys changed on every assignment, so their
     * views re-read it.
     */
    public final <T> PropertyDelegate<T> propertyBinder(String... propertyKeys) {
        // Keys are notified in the given order on every assignment, even one that stores an equal
        // value; with no keys, assigning notifies nothing.
        return new PropertyDelegate<>(() -> {
            for (String key : propertyKeys) {
                notifyPropertyChanged(key);
            }
            return Unit.INSTANCE;
        });
    }
}
