package unnamed;

/**
 * The class whose members a {@link DataListener} injects.
 */
public interface DataModel {
}
