package unnamed;

/**
 * The screen that the side menu shows before its own setup. The side menu sets its default
 * screen (the hotel search) only once its views exist, so no screen is configured for that
 * moment: the factory hands out none, which leaves the side menu's own default in place.
 */
public final class FragmentConfiguration {

    private FragmentConfiguration() {
    }

    public static final class Factory {

        private Factory() {
        }

        public static BaseFragment2 getInstance() {
            return null;
        }
    }
}
