package unnamed;

/**
 * A provider that builds its value from other providers; the type the generated factories implement.
 */
public interface Factory<T> extends Provider2<T> {
}
