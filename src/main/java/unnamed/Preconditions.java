package unnamed;

/**
 * The null and equality checks of {@link Preconditions2}, under the name some files call them by.
 */
public final class Preconditions extends Preconditions2 {

    private Preconditions() {
    }
}
