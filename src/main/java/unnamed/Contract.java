package unnamed;

/**
 * A contract that needs no methods (see EmptyImplementation).
 */
public interface Contract {
}
