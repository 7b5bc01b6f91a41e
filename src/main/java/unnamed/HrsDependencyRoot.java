package unnamed;

/**
 * The root of the app's dependency injection as the view-binder screens are configured with it.
 */
public final class HrsDependencyRoot {

    private HrsDependencyRoot() {
    }

    /**
     * The configuration of a screen that is injected from the application's component.
     */
    public static final class Provider implements ActivityConfig {

        private static Provider instance;

        public final ComponentHolderFactory componentHolderFactory;

        private Provider(ComponentHolderFactory componentHolderFactory) {
            this.componentHolderFactory = componentHolderFactory;
        }

        @Override
        public ComponentHolderFactory getComponentHolderFactory() {
            return componentHolderFactory;
        }

        public static synchronized Provider getInstance() {
            if (instance == null) {
                instance = new Provider(ApplicationComponentHolder.Provider2.getInstance());
            }
            return instance;
        }
    }
}
