package unnamed;

/**
 * Utility class to call a setter of type {@code String} on an {@link Configurable} instance.
 */
public final class StringApplier implements CallbackRegistry.Callback2<Configurable> {

    public String value;

    public StringApplier(final String value) {
        this.value = value;
    }

    @Override
    public void apply(final Configurable config) {
        // The public field is read when apply runs, so a value changed later is the one applied.
        config.setValue(value);
    }
}
