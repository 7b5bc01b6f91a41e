package unnamed;

/**
 * Null checks for injected values and component builders.
 */
public final class Preconditions3 {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * The message template's single %s is replaced by the argument, or by the class name when the
     * argument is a class.
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object errorMessageArg) {
        if (reference == null) {
            Object arg = errorMessageArg instanceof Class ? ((Class<?>) errorMessageArg).getCanonicalName() : errorMessageArg;
            throw new NullPointerException(errorMessageTemplate.replace("%s", String.valueOf(arg)));
        }
        return reference;
    }

    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }
}
