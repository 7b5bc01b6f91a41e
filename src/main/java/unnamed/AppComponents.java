/*
 * Gives screens the application component through the nested Provider, whose static getComponent
 * returns what ApplicationComponentHolder.Companion.getInstance gives; neither class can be
 * instantiated.
 */
package unnamed;

/**
 * The application's component under the names some screens reach it by; each gives the one of
 * {@link ApplicationComponentHolder}.
 */
public final class AppComponents {

    private AppComponents() {
    }

    public static final class Provider {

        private Provider() {
        }

        public static ApplicationComponentHolder.Provider2 getComponent() {
            return ApplicationComponentHolder.Companion.getInstance();
        }
    }
}
