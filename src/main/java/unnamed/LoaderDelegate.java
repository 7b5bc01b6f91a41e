package unnamed;

/**
 * The delegate an ad loader creates its ads through.
 */
public interface LoaderDelegate {
}
