/*
 * Defers a call to ComponentLauncher.handleComponent for a component name captured at
 * construction, so the work can be posted to a thread or handler.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentRunnable implements Runnable {

    public final ComponentHolder2 owner;

    public final ComponentName componentName;

    public ComponentRunnable(ComponentHolder2 componentHolder, ComponentName componentName) {
        this.owner = componentHolder;
        this.componentName = componentName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // owner.launcher is read when the task runs, not when it is built.
        ComponentLauncher.handleComponent(this.owner.launcher, this.componentName);
    }
}
