/*
 * Assigns the given country-spinner callback to the holder's callback field.
 */
package unnamed;

public final class ListenerInjector implements MembersInjector<ListenerHolder3> {
    public static void injectListener(ListenerHolder3 instance, CountrySpinnerWrapper.Callback listener) {
        instance.callback = listener;
    }
}
