package unnamed;

/**
 * The base of list-adding helpers; it holds no state.
 */
public class ArrayListAddKt {
}
