package unnamed;

public final class ObjectUtils2 {

    /**
     * Convenience method for null reference checks.
     *
     * @param reference reference to be checked
     * @param <T>       return value type
     * @return original reference if not null
     * @throws NullPointerException if argument is null
     */
    public static <T> T checkNotNull(T reference) {
        // Throws without a message; the same reference is returned so the check fits inline.
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
