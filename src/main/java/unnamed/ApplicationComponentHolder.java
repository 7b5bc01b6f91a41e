/*
 * Builds an ActivityComponent from the application context and injects it into the holder, and
 * pairs it with a lazily created factory, Provider2, that makes holders on demand. Each holder
 * construction creates a new component through AppComponentImpl's builder and only then calls
 * injectMembers, so the component field is set before injection runs. The nested static classes
 * all hand back the same Provider2 instance under different method names.
 */
package unnamed;

import android.content.Context;

public final class ApplicationComponentHolder extends ComponentHolderBase {
    public final static String TAG = "Zmb";

    public ActivityComponent component;

    /**
     * The marker argument is ignored; this form only forwards to the single-argument constructor,
     * and create passes null for it.
     */
    public ApplicationComponentHolder(Context context, HolderConstructorMarker marker) {
        this(context);
    }

    public ApplicationComponentHolder(Context context) {
        // The component is built from the application context, not from whatever context the
        // caller passed in.
        this.component = createComponent(context.getApplicationContext());
        // Injection runs after the field is assigned, so the members injected into this holder
        // come from this holder's own component.
        component.injectMembers(this);
    }


    /**
     * This method always return true
     *
     * @return always true
     */
    @Override
    public boolean isSingleton() {
        return true;
    }


    public ActivityComponent createComponent(Context applicationContext) {
        // This message is logged on every call, and each new holder reaches this point once.
        DebugLog.logDebug(TAG, "ApplicationComponent is created, make sure that it happens only once per module component");
        ActivityComponent.Builder builder = AppComponentImpl.builder();
        builder.setContext(applicationContext);
        return builder.build();
    }

    public static class Provider2 extends ComponentHolderFactory {

        public static Provider2 instance;

        /**
         * Synchronized so that concurrent first calls share one lazily created factory instead of
         * each making their own.
         */
        public synchronized static Provider2 getInstance() {
            if (instance == null) {
                instance = new Provider2();
            }
            return instance;
        }

        public static Provider2 get() {
            return getInstance();
        }

        @Override
        public ComponentHolderBase create(Context context) {
            // Each call builds a new holder and therefore a new component; any reuse is up to the
            // caller.
            return new ApplicationComponentHolder(context, null);
        }
    }

    /**
     * The screens' names for the shared factory: each hands out {@link Provider2#getInstance()},
     * the locator that makes the holder from the context of the component being injected.
     */
    public static final class Companion {
        public static Provider2 getInstance() {
            return Provider2.getInstance();
        }

        public static Provider2 getComponent() {
            return Provider2.getInstance();
        }

        public static Provider2 getApplicationComponent() {
            return Provider2.getInstance();
        }
    }

    public static final class Accessor {
        public static Provider2 getInstance() {
            return Provider2.getInstance();
        }

        public static Provider2 getComponent() {
            return Provider2.getInstance();
        }
    }

    public static final class Provider {
        public static Provider2 getInstance() {
            return Provider2.getInstance();
        }

        public static Provider2 getComponent() {
            return Provider2.getInstance();
        }
    }

    public static final class Builder {
        public static Provider2 build() {
            return Provider2.getInstance();
        }
    }

    public static final class ComponentHolder {
        public static Provider2 getComponent() {
            return Provider2.getInstance();
        }
    }

    public static final class Component {
        public static Provider2 getSessionScope() {
            return Provider2.getInstance();
        }
    }
}
