/*
 * Groups Provider, a lazily created single ActivityConfig whose component holder factory is
 * fetched from ApplicationComponentHolder.Provider2 on every call.
 */
package unnamed;

/**
 * The root of the app's dependency injection as the view-binder screens are configured with it.
 */
public final class HrsDependencyRoot {

    /**
     * Private, because the outer class only groups Provider.
     */
    private HrsDependencyRoot() {
    }

    /**
     * The configuration of a screen that is injected from the application's component.
     */
    public static final class Provider implements ActivityConfig {

        private static Provider instance;

        /**
         * The application's shared factory, looked up on each call rather than kept.
         */
        @Override
        public ComponentHolderFactory getComponentHolderFactory() {
            return ApplicationComponentHolder.Provider2.getInstance();
        }

        /**
         * Synchronized, so even concurrent first calls create just one instance.
         */
        public static synchronized Provider getInstance() {
            if (instance == null) {
                instance = new Provider();
            }
            return instance;
        }
    }
}
