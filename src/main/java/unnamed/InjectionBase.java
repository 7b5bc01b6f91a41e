/*
 * findHost tries the cases in order and returns the first host it finds. A component holder
 * factory is resolved by calling findHost again on the holder it makes.
 */
package unnamed;

import android.content.Context;

/**
 * Finds the injector host for a component: the locator itself when it is a host, the component of
 * a component holder (made by the factory when the locator is one), or else the application
 * behind the given context.
 */
public abstract class InjectionBase {

    public static InjectorHost findHost(HostLocator locator, Context context) {
        if (locator instanceof InjectorHost) {
            return (InjectorHost) locator;
        }
        if (locator instanceof ComponentHolderFactory) {
            // Example: if the factory's holder has a component that is not a host, the nested call
            // ends at the application context check.
            return findHost(((ComponentHolderFactory) locator).getHolder(context), context);
        }
        if (locator instanceof ApplicationComponentHolder
                && ((ApplicationComponentHolder) locator).component instanceof InjectorHost) {
            return (InjectorHost) ((ApplicationComponentHolder) locator).component;
        }
        // A null context skips this step and goes straight to the exception.
        if (context != null && context.getApplicationContext() instanceof InjectorHost) {
            return (InjectorHost) context.getApplicationContext();
        }
        throw new IllegalArgumentException("No injector host was found for " + context);
    }
}
