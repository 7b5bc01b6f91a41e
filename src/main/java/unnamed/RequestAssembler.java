package unnamed;

/**
 * The request that the parameters of a service call are written into.
 */
public interface RequestAssembler {
}
