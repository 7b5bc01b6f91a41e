/*
 * Carries one mutable Callback field and nothing else.
 */
package unnamed;

/**
 * Holds the callback of the country spinner.
 */
public class ListenerHolder3 {
    public CountrySpinnerWrapper.Callback callback;
}
